/*
 * Lists three wallet settings rows (change pay password, small-amount password-free, service
 * agreement) and opens the matching screen when one is clicked. initViews attaches the adapter and
 * builds the rows. Row 1's status label comes from the cached UserInfo and is refreshed from the
 * result that SmallAmountFreePwdActivity returns.
 */
package com.weldelio.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.weldelio.wallet.adapter.WalletSetUpAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletSetUpInfo;
import com.weldelio.wallet.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 钱包设置
 */
public class WalletSetUpActivity extends AutoTitleBarActivity implements WalletSetUpAdapter.onItemClickListener {

	private ListView lv_wallet_setup;
	private WalletSetUpAdapter mAdapter;
	private ArrayList<WalletSetUpInfo> dataList = new ArrayList<WalletSetUpInfo>();
	/**
	 * type holds the password-free flag ("1" means on) and is passed to
	 * SmallAmountFreePwdActivity; name and typeName are parallel arrays indexed by row.
	 */
	private String type = "", name[] = {"修改支付密码","小额免密","服务协议"},
			typeName[] = {"","",""};
	/**
	 * Row ids used by onItemInfoClick. They equal the row index, which is why row 1 can be reached
	 * with dataList.get(1).
	 */
	private int position[] = {0,1,2};
	
	@Override
	protected TitleBar.Theme getTitleBarTheme() {
		return TitleBar.Theme.WALLET;
	}

	@Override
	protected void initTitleBar() {
		getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("钱包设置");
	}

	@Override
	public int getLayoutResId() {
		return ResourceUtils.getIdByName(getApplication(), "layout", "activity_wallet_setup");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		lv_wallet_setup = (ListView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_wallet_setup"));
		
		mAdapter = new WalletSetUpAdapter(getApplication(), ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_setup"), this);
		lv_wallet_setup.setAdapter(mAdapter);
		
		setWalletSetUpList();
	}
	
	/**
	 * 子listview的点击事件
	 */
	@Override
	public void onItemInfoClick(WalletSetUpInfo data) {
		// Routing is by the stored position, not the list index, so name, typeName and position
		// must stay in the same order.
		if (data.getPosition()==0) {
			quickStartActivity(ModifyPayPwdActivity.class, false);//跳转修改密码页面
		} else if(data.getPosition()==1){//小额免密
			Intent i =new Intent(WalletSetUpActivity.this,SmallAmountFreePwdActivity.class);
			i.putExtra("type",type);
			// Request code 0 is the one onActivityResult checks.
			startActivityForResult(i, 0);
		}else if(data.getPosition()==2) {
			Intent intent = new Intent(WalletSetUpActivity.this,ServiceAgreementActivity.class);
			intent.putExtra("type","WalletSetUpActivity");
			startActivity(intent);
		}
	}

	/**
	 * 设置钱包设置listview数据
	 */
	private void setWalletSetUpList(){
		for(int i = 0 ; i < name.length;i++){
			WalletSetUpInfo setup = new WalletSetUpInfo();
			setup.setName(name[i]);
			setup.setTypeName(typeName[i]);
			setup.setPosition(position[i]);
			dataList.add(setup);
		}
		
		// Without cached UserInfo, row 1 keeps the empty typeName and type stays "".
		UserInfo info = WalletCMemoryData.getUserInfo();
		if(info != null){
			type = info.getIsOpenPwdFree();
			// Any value other than "1", including "0", shows as not enabled.
			if(info.getIsOpenPwdFree().equals("1")){
				dataList.get(1).setTypeName("已开启");
			}else{
				dataList.get(1).setTypeName("未开启");
			}
		}
		
		mAdapter.update(dataList);
	}
	
	
	/**
	 * 接收第二个页面传递过来的回调结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);	
		if(requestCode == 0 && resultCode == Activity.RESULT_OK){
			// type is replaced before the empty check, so an empty result changes what the next
			// launch receives while leaving the label as it was.
			type = data.getStringExtra("type");
			if(!CheckUtils.isEmpty(type)){
				if (type.equals("1")) {//小额免密(0:暂未开启；1：已开启)
					dataList.get(1).setTypeName("已开启");
				}else{//小额免密(0:暂未开启；1：已开启)
					dataList.get(1).setTypeName("未开启");
				}				
				mAdapter.update(dataList);
			}
		}
	}
}
