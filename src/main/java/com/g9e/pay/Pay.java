/*
 * Connects the game to the billing interface. The constructor initializes it with the activity,
 * and sendToPay starts a purchase for a numbered billing point. billingCallback then adds the
 * matching life count to Logic.life, saves through RMS and shows the outcome in a toast. exitGame
 * shows the billing interface's exit prompt and ends the process on confirm. MID.activity must
 * already be set when any of these run.
 */
package com.g9e.pay;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.g9e.pick.GameDatas;
import com.g9e.pick.Logic;
import com.g9e.pick.MID;
import com.g9e.tools.RMS;

public class Pay implements GameDatas{
	//支付结果
	public GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			// Result 1 is success. Codes 001 to 014 map to lifeNums[0] to lifeNums[13]. RMS.save
			// runs for any code, and life is unchanged when no code matches.
			case 1:
				//货币购买成功
				//在回调中设置购买道具执行的动作
				if (billingIndex.equals("001")) 
					Logic.life += lifeNums[0];
				else if (billingIndex.equals("002"))
					Logic.life += lifeNums[1];
				else if (billingIndex.equals("003"))
					Logic.life += lifeNums[2];
				else if (billingIndex.equals("004"))
					Logic.life += lifeNums[3];
				else if (billingIndex.equals("005"))
					Logic.life += lifeNums[4];
				else if (billingIndex.equals("006")) 
					Logic.life += lifeNums[5];
				else if (billingIndex.equals("007"))
					Logic.life += lifeNums[6];
				else if (billingIndex.equals("008"))
					Logic.life += lifeNums[7];
				else if (billingIndex.equals("009"))
					Logic.life += lifeNums[8];
				else if (billingIndex.equals("010")) 
					Logic.life += lifeNums[9];
				else if (billingIndex.equals("011"))
					Logic.life += lifeNums[10];
				else if (billingIndex.equals("012"))
					Logic.life += lifeNums[11];
				else if (billingIndex.equals("013"))
					Logic.life += lifeNums[12];
				else if (billingIndex.equals("014"))
					Logic.life += lifeNums[13];
				RMS.save();
				result = "购买道具：[" + billingIndex + "] 成功！";
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				break;
			// Any result other than 1 or 2 is reported as cancelled.
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
				break;
			}
			
			Toast.makeText(MID.activity, result, Toast.LENGTH_SHORT).show();
		}
	};
	
	/**
	 * 初始化
	 */
	public Pay() { 
		//初始化计费接口
		GameInterface.initializeApp(MID.activity);
	}
	
	/**
	 * 退出
	 */
	public void exitGame() {
		GameInterface.exit(MID.activity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				MID.activity.finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(MID.activity, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * 发起购买，计费点编号由 id_num 得出
	 * @param id_num
	 */
	public void sendToPay(int id_num){
		GameInterface.doBilling(MID.activity, true, true, getBillingIndex(id_num),
				null, billingCallback);
	}

	/**
	 * 编码格式
	 * @param i
	 * @return
	 */
	private String getBillingIndex(int i) {
		// Turns a zero-based index into a three-digit code: 0 gives "001", 8 gives "009", 9 gives
		// "010" and 13 gives "014". These match the callback's table.
		return (i < 9) ? "00" + (i + 1) : "0" + (i + 1);
	}
}
