/*
 * Runs CommonRequest against a StubServer started fresh for each test, with the stored session
 * cleared first, and records through Outcome how JsonHttpResponseHandler reports each result.
 * Requests finish asynchronously, so each test calls Outcome.await before asserting. The last test
 * calls onSuccess directly with crafted bodies to reach the empty and unparseable branches without
 * any network.
 */
package com.weldelio.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;
import com.weldelio.common.App;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.ChangePasswordParams;
import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.net.response.V3_SystemTimeResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.testsupport.Async;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** CommonRequest and JsonHttpResponseHandler against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CommonRequestTest {
    private StubServer server;

    /** What a handler was called with: the parsed reply, or the failure's type and reply. */
    static class Outcome<T extends BaseResponse> extends JsonHttpResponseHandler<T> {
        final Class<T> clazz;
        final AtomicReference<Object> done = new AtomicReference<>();
        T parsed;
        FailureType failure;
        BaseResponse failed;

        Outcome(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override
        public Class<T> getResponseClazz() {
            return clazz;
        }

        @Override
        public void onSuccessParsed(T response, String responseString, String destination) {
            parsed = response;
            done.set(destination);
        }

        @Override
        public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
            failure = type;
            failed = response;
            done.set(destination);
        }

        /**
         * Waits through Async.until until one of the callbacks has set done, then returns itself
         * so asserts can chain.
         */
        Outcome<T> await() {
            Async.until(() -> done.get() != null);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        // Clearing the session means a test that opens none is not logged in; the error-reply test
        // depends on that.
        CPersisData.setUserSession(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paramsTravelAsJsonWithTheSessionAndTheReplyIsParsed() {
        stubserver.State.User driver = server.state().users.get(0);
        CPersisData.setUserSession(server.state().openSession(driver));
        AtomicReference<StubServer.Request> received = new AtomicReference<>();
        // Serves this command on the server, keeping the request it receives, and answers success
        // with no data.
        server.command("userCenterCommand.updatePwd", r -> {
            received.set(r);
            return StubServer.Reply.ok(null);
        });

        Outcome<BaseResponse> outcome = new Outcome<>(BaseResponse.class);
        new CommonRequest(App.getInstance(), new ChangePasswordParams("old1", "new2")).request(outcome);
        outcome.await();

        // The destination passed to the callbacks is the command name the params were sent to.
        assertEquals("userCenterCommand.updatePwd", outcome.done.get());
        assertEquals("SUCCESS", outcome.parsed.getErrorCode());
        JsonObject parameter = received.get().parameter;
        assertEquals("old1", parameter.get("pwd").getAsString());
        assertEquals("new2", parameter.get("newPwd").getAsString());
        // The session sent with the request resolves on the server to the same user object it was
        // opened for.
        assertSame(driver, received.get().user);
    }

    @Test
    public void anErrorReplyIsAWrongResultWithTheServersCodeAndMessage() {
        // With no session the server answers NOT_LOGIN; the body still parses, so the handler
        // reports a wrong result carrying the server's code and message.
        Outcome<BaseResponse> outcome = new Outcome<>(BaseResponse.class);
        new CommonRequest(App.getInstance(), new ChangePasswordParams("old1", "new2")).request(outcome);
        outcome.await();

        assertNull(outcome.parsed);
        assertEquals(JsonHttpResponseHandler.FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT, outcome.failure);
        assertEquals(StubServer.NOT_LOGIN, outcome.failed.getErrorCode());
        assertEquals("登录已失效,请重新登录", outcome.failed.getErrorMsg());
    }

    @Test
    public void noServerIsARequestFailure() {
        // Stopping the server before the request makes the connection fail; the destination is
        // still reported.
        server.stop();
        CommonParams params = new CommonParams();
        params.setDestination("systemCommand.getServiceDate");
        Outcome<V3_SystemTimeResponse> outcome = new Outcome<>(V3_SystemTimeResponse.class);
        new CommonRequest(App.getInstance(), params).request(outcome);
        outcome.await();

        assertEquals(JsonHttpResponseHandler.FailureType.REQUEST_FAILURE, outcome.failure);
        assertEquals("systemCommand.getServiceDate", outcome.done.get());
    }

    @Test
    public void emptyAndUnreadableBodiesAreTheirOwnFailures() {
        Outcome<BaseResponse> empty = new Outcome<>(BaseResponse.class);
        // Called directly on the test thread, so no await is needed: an empty body is an
        // EMPTY_RESPONSE and a non-JSON body a PARSE_EXCEPTION.
        empty.onSuccess(200, new Header[0], new byte[0]);
        assertEquals(JsonHttpResponseHandler.FailureType.EMPTY_RESPONSE, empty.failure);

        Outcome<BaseResponse> html = new Outcome<>(BaseResponse.class);
        html.onSuccess(200, new Header[0], "<html>502</html>".getBytes(StandardCharsets.UTF_8));
        assertEquals(JsonHttpResponseHandler.FailureType.PARSE_EXCEPTION, html.failure);
    }
}
