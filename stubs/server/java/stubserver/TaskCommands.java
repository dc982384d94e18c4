/*
 * Stand-in server (stubs/server): the tasks module's commands, which the app sends with retrofit
 * to paths of their own below /api (user-service/usercenter/...): a driver's tasks by state,
 * page by page, one task's detail, and a task's waybills. Each driver's tasks and their waybills
 * are kept here, seeded from tasks.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

public final class TaskCommands {
    static final String TASK_STATUS_WRONG = "E_TASK_STATUS";
    static final String TASK_NOT_FOUND = "E_TASK_NOT_FOUND";
    static final String PAGE_WRONG = "E_SYS_PAGE";
    /** Task states the list is asked for: new ("1") and completed ("3"). */
    static final String STATUS_NEW = "1";
    static final String STATUS_DONE = "3";
    static final int PAGE_SIZE = 10;

    /** The fees of a task, as the detail gives them (statuses: 0 none, 1 not held, 2 unpaid, 3 paid). */
    static class Fee {
        String freight_fee;
        String ahead_fee;
        String ahead_fee_status;
        String delivery_fee;
        String delivery_fee_status;
        String back_fee;
        String back_fee_status;
    }

    /** One waybill of a task. */
    static class WayBill {
        String id;
        String serial_number;
        String way_bill_no;
        String goods_name;
        String pack_type;
        String number;
    }

    /** One task of a driver: its state, both ends, times, note, fees and waybills. */
    static class Task {
        String tms_task_id;
        String task_status;
        String prompt_content;
        String transport_order_no;
        String depart_company_name;
        String depart_net_point;
        String depart_region;
        String depart_detail_address;
        String depart_longitude;
        String depart_latitude;
        String depart_linkman;
        String depart_phone;
        String destination_company_name;
        String destination_net_point;
        String destination_region;
        String destination_detail_address;
        String destination_longitude;
        String destination_latitude;
        String destination_linkman;
        String destination_phone;
        String task_creation_time;
        String task_update_time;
        String task_note;
        Fee user_center_task_info_fee;
        List<WayBill> waybills = new ArrayList<>();
    }

    /** Tasks by the driver's user id. */
    private final Map<String, List<Task>> tasks;

    private TaskCommands(Map<String, List<Task>> tasks) {
        this.tasks = tasks;
    }

    static void register(StubServer server) {
        TaskCommands commands = new TaskCommands(seed());
        server.path("/api/user-service/usercenter/usercentertasklist", "usercenter.usercentertasklist", commands::taskList);
        server.path("/api/user-service/usercenter/usercentertaskinfo", "usercenter.usercentertaskinfo", commands::taskInfo);
        server.path("/api/user-service/usercenter/waybilllist", "usercenter.waybilllist", commands::wayBillList);
    }

    private static Map<String, List<Task>> seed() {
        try (Reader in = new InputStreamReader(TaskCommands.class.getResourceAsStream("tasks.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Task>> seeded = new Gson().fromJson(in, new TypeToken<Map<String, List<Task>>>() { }.getType());
            return seeded == null ? new HashMap<>() : seeded;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/server tasks.json", e);
        }
    }

    /** task_status "1" (new) or "3" (completed), page (1-based): the driver's tasks, latest first. */
    private Reply taskList(Request r) {
        String status = r.str("task_status");
        if (!STATUS_NEW.equals(status) && !STATUS_DONE.equals(status)) {
            return Reply.error(TASK_STATUS_WRONG, "任务状态不正确");
        }
        int page = page(r);
        if (page < 1) {
            return Reply.error(PAGE_WRONG, "页码不正确");
        }
        List<Task> matching = new ArrayList<>();
        for (Task task : tasksOf(r)) {
            if (status.equals(task.task_status)) {
                matching.add(task);
            }
        }
        matching.sort(Comparator.comparing((Task t) -> t.task_update_time).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (Task task : pageOf(matching, page)) {
            JsonObject item = new JsonObject();
            item.addProperty("tms_task_id", task.tms_task_id);
            item.addProperty("way_bill_number", String.valueOf(task.waybills.size()));
            item.addProperty("depart_company_name", task.depart_company_name);
            item.addProperty("depart_net_point", task.depart_net_point);
            item.addProperty("depart_linkman", task.depart_linkman);
            item.addProperty("depart_phone", task.depart_phone);
            item.addProperty("depart_region", task.depart_region);
            item.addProperty("destination_company_name", task.destination_company_name);
            item.addProperty("destination_net_point", task.destination_net_point);
            item.addProperty("destination_linkman", task.destination_linkman);
            item.addProperty("destination_phone", task.destination_phone);
            item.addProperty("destination_region", task.destination_region);
            item.addProperty("task_update_time", task.task_update_time);
            item.addProperty("freight_fee", task.user_center_task_info_fee.freight_fee);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("user_center_task_list", new Gson().toJsonTree(list));
        return Reply.ok(result);
    }

    /** tms_task_id: one task of the driver, all its fields, the waybill count and the fees. */
    private Reply taskInfo(Request r) {
        Task task = find(r);
        if (task == null) {
            return Reply.error(TASK_NOT_FOUND, "任务不存在");
        }
        JsonObject result = new Gson().toJsonTree(task).getAsJsonObject();
        result.remove("waybills");
        result.remove("task_status");
        result.remove("task_update_time");
        result.addProperty("way_bill_number", String.valueOf(task.waybills.size()));
        return Reply.ok(result);
    }

    /** tms_task_id, page (1-based): the waybills of one task of the driver. */
    private Reply wayBillList(Request r) {
        Task task = find(r);
        if (task == null) {
            return Reply.error(TASK_NOT_FOUND, "任务不存在");
        }
        int page = page(r);
        if (page < 1) {
            return Reply.error(PAGE_WRONG, "页码不正确");
        }
        JsonObject result = new JsonObject();
        result.add("waybill_list", new Gson().toJsonTree(pageOf(task.waybills, page)));
        return Reply.ok(result);
    }

    private List<Task> tasksOf(Request r) {
        List<Task> list = tasks.get(r.user.userId);
        return list == null ? new ArrayList<>() : list;
    }

    private Task find(Request r) {
        String id = r.str("tms_task_id");
        for (Task task : tasksOf(r)) {
            if (task.tms_task_id.equals(id)) {
                return task;
            }
        }
        return null;
    }

    /** The request's page, or 0 when it is not a number. */
    private static int page(Request r) {
        try {
            return Integer.parseInt(r.str("page"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static <T> List<T> pageOf(List<T> all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }
}
