/*
 * Lets a user grant a door access key to a phone number for a chosen time window. onCreate reads
 * the door id, name and background from the launch intent. It fills the form with a default window
 * from now to one day later, and requests preset description messages; the first of these becomes
 * the default description. The confirm listener parses both displayed times, checks the phone and
 * the window through verifyTime, then createAuth sends the grant. onRestComplete and onRestError
 * both open the result screen, and a RESULT_OK from it closes this screen. The text in
 * showStartTime and showEndTime is the only store of the chosen times.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.aclink.rest.aclink.CreateDoorAuthCommand;
import com.taltevo.aclink.rest.aclink.CreateDoorAuthRequest;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRequest;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class AuthorizeActivity extends BaseFragmentActivity implements RestCallback {
	public static final String DOOR_NAME = "door_name";
	public static final String DOOR_ID = "door_id";
	public static final int AUTHORIZE_TYPE_APP = 0;
	public static final int AUTHORIZE_TYPE_SMS = 1;
	
	/**
	 * Minute-precision pattern shared by display and parsing: a time is shown with this format and
	 * later parsed back from the TextView text, so seconds and milliseconds are dropped, e.g.
	 * 10:15:42 becomes 10:15:00 when submitted.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
	private static final String EXTRA_BACKGROUND = "background";
	private String doorName;
	private long doorId;
	private int mBackgroundId;
	/**
	 * Matched in onActivityResult; it has the same value, 1, as REQUEST_CREATE_AUTH, the code the
	 * result screen is started with, so a RESULT_OK from that screen finishes this one.
	 */
	private static final int INTENT_REQUEST = 1;
	/**
	 * Id that onRestComplete uses to tell the description-list response from the
	 * create-authorization response.
	 */
	private static final int REQUEST_GET_SHORT_MESSAGE = 3;
	
	private static final String TAG = AuthorizeActivity.class.getSimpleName();
	private LinearLayout starttimeLinear;
	private LinearLayout endtimeLinear;
	private LinearLayout mLayoutDesc;
	private TextView showKeyName;
	private TextView showStartTime;
	private TextView showEndTime;
	private EditText inputOrganization;
	private EditText inputName;
	private EditText inputPhone;
	private TextView confirmBtn;
	
	private TextView mTvDesc;
	private DateTimePickerDialog startTimePickerDialog;
	private DateTimePickerDialog endTimePickerDialog;
    private View starttimeLine;
    private View endtimeLine;
	/**
	 * Holds the description choices from the last non-empty short-message response; it is the list
	 * the picker shows, and it stays empty until that response arrives.
	 */
	private ArrayList<String> descList = new ArrayList<>();
    private PickerView mPickerView;

    /**
     * Description sent with the grant: set to the first loaded message and replaced by any picker
     * choice. It stays null if neither happened, in which case createAuth sends a single space.
     */
    private String mCurDesc;

    /**
     * Starts this screen; doorId, doorName and backgroundId travel as extras that parseArguments
     * reads back.
     */
    public static void actionActivity(Context context, long doorId, String doorName, int backgroundId){
		Intent i = new Intent(context, AuthorizeActivity.class);
		i.putExtra(DOOR_ID, doorId);
		i.putExtra(DOOR_NAME, doorName);
		i.putExtra(EXTRA_BACKGROUND, backgroundId);
		context.startActivity(i);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aclink_activity_accesscontrol_authorize);
		ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
		// Must run before initView, which applies mBackgroundId and doorName to the key label.
		parseArguments();
		initView();
		loadDesc();
	}

	private void initView() {
		showKeyName = (TextView) findViewById(R.id.tv_keyname);
		starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
		showStartTime = (TextView) findViewById(R.id.showStartTime);
		endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);
		showEndTime = (TextView) findViewById(R.id.showEndTime);
		confirmBtn = (TextView) findViewById(R.id.btn_confirm);
		inputOrganization = (EditText) findViewById(R.id.et_organization);
		inputName = (EditText) findViewById(R.id.et_name);
		inputPhone = (EditText) findViewById(R.id.et_phone);
		mLayoutDesc = (LinearLayout) findViewById(R.id.descLinear);
		mTvDesc = (TextView) findViewById(R.id.showDesc);

        starttimeLine = findViewById(R.id.starttimeLine);
        endtimeLine = findViewById(R.id.endtimeLine);
		
		showKeyName.setBackgroundResource(mBackgroundId);
		
		// Default window: the start is the current time and the end is the same time one day
		// later, both formatted by dateFormat, e.g. 14:05 today gives an end of 14:05 tomorrow.
		Calendar c = Calendar.getInstance();
		Date d = c.getTime();
		String s = dateFormat.format(d);
		showStartTime.setText(s);
		c.add(Calendar.DAY_OF_MONTH, 1);//开始时间-今天，结束时间–明天
		d = c.getTime();
		s = dateFormat.format(d);
		showEndTime.setText(s);
		// The label is set only when a name extra was given; otherwise the layout's own text
		// stays.
		if (null != doorName) {
			showKeyName.setText(getString(R.string.aclink_door_label, doorName));
		}

        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);
		
		confirmBtn.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				try {
					String organization = inputOrganization.getText().toString().trim();

					String name = inputName.getText().toString().trim();
					String phoneNumber = inputPhone.getText().toString().trim();
					String startTimeStr = showStartTime.getText().toString();
					String endTimeStr = showEndTime.getText().toString();
					Calendar cc = Calendar.getInstance();
					// Times are re-derived by parsing the displayed text, so a ParseException
					// jumps to the catch below, which hides any progress and only logs.
					cc.setTime(dateFormat.parse(startTimeStr));
					long startTime = cc.getTimeInMillis();
					cc.setTime(dateFormat.parse(endTimeStr));
					long endTime = cc.getTimeInMillis();
					
					// Only emptiness of the phone is checked here; an empty phone shows a toast
					// and nothing is sent.
					boolean verifyPhone = true;
					if (TextUtils.isEmpty(phoneNumber)) {
						verifyPhone = false;
						Toast.makeText(AuthorizeActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
					}
					
					if (verifyPhone) {//验证授权时间
						// The window is checked again here because the start picker accepts any
						// start without comparing it to the end.
						if (verifyTime(startTimeStr, endTimeStr)) {
							// Progress is shown before the request; both REST callbacks hide it
							// for REQUEST_CREATE_AUTH.
							showProgress("正在提交...");
							hideSoftInputFromWindow();
							createAuth(phoneNumber, doorId, startTime, endTime,
									organization, mCurDesc);
						}
					}
				} catch (Exception e) {
					hideProgress();
					Timber.e("confirmBtn...click..."+e.toString());
				}
			}
		});
		
		starttimeLinear.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				showStartTimePicker();
			}
		});
		
		endtimeLinear.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				showEndTimePicker();
			}
		});

		mLayoutDesc.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showPickerview();
            }
        });
	}

	private void parseArguments() {
		Intent intent = getIntent();
		// A missing door id becomes 0, which createAuth treats as invalid and sends nothing; a
		// missing background falls back to the dark gradient drawable.
		doorId = intent.getLongExtra(DOOR_ID, 0L);
		doorName = intent.getStringExtra(DOOR_NAME);
		mBackgroundId = intent.getIntExtra(EXTRA_BACKGROUND, R.drawable.aclink_shape_bg_gradient_dark);
	}
	
	private void showStartTimePicker() {
		// Each dialog is built lazily on the first open with the current time as its calendar, and
		// the same instance is shown on later opens.
		if (null == startTimePickerDialog) {
			Calendar c = Calendar.getInstance();
			startTimePickerDialog = new DateTimePickerDialog(this,
					new DateTimePickerDialog.OnConfirmClickedListener() {
				@Override
				public void onConfirmClicked() {
					// The start choice is shown without any check against the end time; the window
					// is validated on confirm.
					Calendar calendar = startTimePickerDialog.getCalendar();
					if (null != calendar) {
						Date d = calendar.getTime();
						String s = dateFormat.format(d);
						showStartTime.setText(s);
					}
				}

				@Override
				public void onCancelClicked() {
				}
			}, getString(R.string.aclink_time_picker), c);
		}
		startTimePickerDialog.show();
	}

	private void showEndTimePicker() {
		if (endTimePickerDialog == null) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			endTimePickerDialog = new DateTimePickerDialog(this,
					new DateTimePickerDialog.OnConfirmClickedListener() {
				@Override
				public void onConfirmClicked() {
					// A new end is accepted only when verifyTime passes against the currently
					// shown start, so a rejected pick leaves the previous end text and shows
					// verifyTime's toast.
					String startTimeStr = showStartTime.getText().toString();
					Calendar calendar = endTimePickerDialog.getCalendar();
					if (null != calendar) {
						Date d = calendar.getTime();
						String endTimeStr = dateFormat.format(d);
						//验证时间是否合法
						if (verifyTime(startTimeStr, endTimeStr)) {
							d = calendar.getTime();
							String s = dateFormat.format(d);
							showEndTime.setText(s);
						}
					}
				}

				@Override
				public void onCancelClicked() {
				}
			}, getString(R.string.aclink_time_picker), calendar);
		}
		endTimePickerDialog.show();
	}

	private void showPickerview() {
	    // The picker view is created and added to the content view only once; the data list and
	    // the positive-click listener are set again on every open, so it shows the current
	    // descList.
	    if (mPickerView == null) {
	        mPickerView = new PickerView(this);
	        View view = mPickerView.getView();
	        ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
	        decorView.addView(view);
	        mPickerView.setCancelButtonVisibility(true);
	        mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(i -> {
            // Picking an item stores it for createAuth and shows it; a null item shows a single
            // space.
            mCurDesc = mPickerView.getItem(i);
            mTvDesc.setText(null == mCurDesc ? " " : mCurDesc);
        });
        mPickerView.show();

    }

	/**
	 * Returns true only when both strings parse, the end is after the start, and the span is at
	 * most 365 days. Each failing case except a parse failure shows a toast, and empty or
	 * unparseable input returns false without a message.
	 */
	private boolean verifyTime(String startTimeStr, String endTimeStr) {
		boolean valid = false;
		//判断开始时间与结束时间是否合理
		if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
			//开始时间
			Calendar cc = Calendar.getInstance();
			try {
				cc.setTime(dateFormat.parse(startTimeStr));
				long startTime = cc.getTimeInMillis();
				cc.setTime(dateFormat.parse(endTimeStr));
				long endTime = cc.getTimeInMillis();
				long duration = endTime - startTime;
				if (duration > 0) {
					//验证时间是否大于一年
					if (duration > 365 * 24 * 3600 * 1000L) {
						Toast.makeText(AuthorizeActivity.this, "授权时间不能大于一年", Toast.LENGTH_SHORT).show();
					} else {
						valid = true;
					}
				} else {
					Toast.makeText(AuthorizeActivity.this, "结束时间须大于开始时间", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
		}
		return valid;
	}
	
	/**
	 * Fetches the namespace's preset short messages; the answer arrives in onRestComplete under
	 * REQUEST_GET_SHORT_MESSAGE and fills descList.
	 */
	private void loadDesc() {
	    GetShortMessageCommand cmd = new GetShortMessageCommand();
	    cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
	    GetShortMessagesRequest request = new GetShortMessagesRequest(this, cmd);
	    request.setId(REQUEST_GET_SHORT_MESSAGE);
	    request.setRestCallback(this);
	    executeRequest(request.call());
    }
	
	private void createAuth(String phone, long doorId, long validFromMs, long validEndMs, String organization, String description) {
		boolean verify = true;
		// A null phone, or a zero door id or time, skips the request and only logs.
		if (phone == null || 0 == doorId || 0 == validFromMs || 0 == validEndMs) {
			verify = false;
			Timber.i("createAuth...参数有null");
		}
		//参数验证
		if (verify) {
			CreateDoorAuthCommand command = new CreateDoorAuthCommand();
			command.setPhone(phone);
			command.setDoorId(doorId);
			// The authorization type goes out as a byte holding AUTHORIZE_TYPE_SMS, which is 1.
			command.setAuthType((byte) AUTHORIZE_TYPE_SMS);
			command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
			command.setValidFromMs(validFromMs);
			command.setValidEndMs(validEndMs);
			if (organization == null) {
				organization = " ";
			}
			command.setOrganization(organization);
			// A null description, which occurs when no messages loaded and nothing was picked, is
			// sent as a single space.
			if (description == null) {
				description = " ";
			}
			command.setDescription(description);
			CreateDoorAuthRequest request = new CreateDoorAuthRequest(AuthorizeActivity.this, command);
			request.setId(REQUEST_CREATE_AUTH);
			request.setRestCallback(this);
			executeRequest(request.call());
		}
	}

	private static final int REQUEST_CREATE_AUTH = 1;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == INTENT_REQUEST) {
			if (resultCode == Activity.RESULT_OK) {
				AuthorizeActivity.this.finish();
			}
		}
	}
	
	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		int id = request.getId();
		switch (id) {
		// A null response only hides progress and returns false, without opening the result
		// screen.
		case REQUEST_CREATE_AUTH:
			hideProgress();
			if (response == null) {
				return false;
			}
			
			// The third argument is TYPE_SUCCESS here and TYPE_FAILED in onRestError.
			AuthorizeresultActivity.actionActivityForResult(this, REQUEST_CREATE_AUTH, AuthorizeresultActivity.TYPE_SUCCESS, AuthorizeresultActivity.AUTHORIZE_TYPE_APP);
			
			return true;
		case REQUEST_GET_SHORT_MESSAGE :
		    if (response == null) {
		        return false;
            }
		    // The cast relies on this id belonging only to the request from loadDesc. A missing or
		    // empty list leaves descList and the default description unchanged; otherwise the list
		    // replaces descList and its first entry becomes both mCurDesc and the shown text.
		    GetShortMessagesRestResponse restResponse = (GetShortMessagesRestResponse)response;
		    if(restResponse.getResponse() != null) {
		       List<String> list = restResponse.getResponse().getMessages();
		       if(list != null && list.size() > 0) {
		           mCurDesc = list.get(0);
		           descList.clear();
		           descList.addAll(list);
                   mTvDesc.setText(list.get(0));
               }
            }
		    return true;
		}
		
		return false;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String message) {
		// Only the create-authorization request reacts to errors; a failed description load leaves
		// descList empty, so the picker has no items.
		if (request.getId() == REQUEST_CREATE_AUTH) {
			hideProgress();
			AuthorizeresultActivity.actionActivityForResult(this, REQUEST_CREATE_AUTH, AuthorizeresultActivity.TYPE_FAILED, AuthorizeresultActivity.AUTHORIZE_TYPE_APP);
		}
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (state) {
			case RUNNING:

				break;
		}
	}

}
