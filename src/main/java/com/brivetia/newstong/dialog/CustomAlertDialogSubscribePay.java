/*
 * Asks the user to confirm a paid subscription and, on confirmation, hands off to the hosting
 * Activity through BillingInterface. The constructor taking deskId leads to the desk-specific
 * showBillingDialog, and the other leads to the no-argument one. onCreate inflates the layout,
 * init binds the views and sets the title, and Click_Event wires the buttons.
 */
package com.brivetia.newstong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetia.newstong.R;

public class CustomAlertDialogSubscribePay extends Dialog {
	Context mContext;
	Activity activity;
	View background_view;
	LinearLayout ll_sub_pay, ll_sub_pay_not, ll_dialog;
	TextView tv_title;

	String name;
	String deskId;
	
    private BillingInterface billingInterface;
	
	public CustomAlertDialogSubscribePay(Context context, String name) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		// Both casts throw ClassCastException unless the context is an Activity that implements
		// BillingInterface.
		activity = (Activity) context;
		mContext = context;
		this.name = name;
		billingInterface = (BillingInterface) context;
	}
	
	public CustomAlertDialogSubscribePay(Context context, String name, String deskId) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		activity = (Activity) context;
		mContext = context;
		this.name = name;
		billingInterface = (BillingInterface) context;
		this.deskId = deskId;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_alert_subscribe_pay);
		
		init();
		Click_Event();
	}

	void init() {
		background_view = findViewById(R.id.background_view);
		ll_dialog = (LinearLayout) findViewById(R.id.ll_dialog);
		ll_sub_pay = (LinearLayout) findViewById(R.id.ll_sub_pay);
		ll_sub_pay_not = (LinearLayout) findViewById(R.id.ll_sub_pay_not);
		
		tv_title = (TextView) findViewById(R.id.tv_title);
		// A null name renders as the text null through string concatenation.
		tv_title.setText(name + " 유료구독");
	}
	
	void Click_Event() {
		// The empty listener consumes taps on the dialog panel so they do nothing, unlike taps on
		// background_view, which dismiss.
		ll_dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		ll_sub_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before calling back, and makes the desk-specific call only when both
				// deskId and name are non-null; otherwise it makes the no-argument call.
				dismiss();

				if (deskId != null && name != null) {
					if (billingInterface != null) {
						billingInterface.showBillingDialog(deskId, name);
					}
				} else {
					//전체구독
					if (billingInterface != null) {
						billingInterface.showBillingDialog();
					}
				}
			}
		});
		
		ll_sub_pay_not.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		background_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}

}
