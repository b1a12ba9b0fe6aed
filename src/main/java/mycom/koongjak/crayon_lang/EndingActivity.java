/*
 * Shows the ending screen that DistanceActivity opens once the remaining distance drops to zero or
 * below. A tap on the banner opens a store listing. Back opens a two-way dialog: one choice wipes
 * the shared "com.example.secondapp" preferences and moves to SubActivity, and the other opens a
 * second store listing and leaves this screen open.
 */
package mycom.koongjak.crayon_lang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

public class EndingActivity extends Activity {

	ImageView imageview1; // 엔딩이미지
	ImageView ending_banner;// 배너이미지
	ImageButton init_test;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before content is added, so this call has to come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //액션바 인탄트바등 숨기기
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ending);
		
		
		// 이미지 매칭 
		imageview1 = findViewById(R.id.ending_image);
		ending_banner = findViewById(R.id.ending_banner);

		
		// Opens a store listing via ACTION_VIEW. Without an app that handles the URI there is
		// nothing to open.
		ending_banner.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//앱유도
				
				Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.example.firstapp&hl=ko"));
				// Catching the exception keeps the ending screen up on a device with no store app,
				// instead of crashing.
				try {
					startActivity(intent2);
				} catch (ActivityNotFoundException e) {
					// 스토어 앱 없음
				}
			}
		});
		
	}
	

	
	/**
	 * Super is not called, so Back never closes this screen by itself; leaving goes only through
	 * the dialog choices.
	 */
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(R.string.exit_ending_message);
		
		builder.setPositiveButton(R.string.go_to_main,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						SharedPreferences pref = getSharedPreferences("com.example.secondapp", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();
						
						// Clearing removes "count" and "isFirstExecute", so play restarts from
						// 10000 and the first-run dialog shows again.
						editor.clear();
						// commit writes the cleared values before returning, so the next screens
						// read the default values.
						editor.commit(); // 완료한다.
						Intent intent = new Intent(EndingActivity.this,SubActivity.class);
						startActivity(intent);
						
						// Finishing keeps the ending screen off the back stack, so Back from
						// SubActivity cannot return here.
						finish();
							}
		});
		
		// This choice leaves the activity running, so closing the store returns to the ending
		// screen.
		builder.setNegativeButton(R.string.write_comment, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
				Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.example.crayon&hl=ko"));
				try {
					startActivity(intent3);
				} catch (ActivityNotFoundException e) {
					// 스토어 앱 없음
				}
			}
		});
		
		
		builder.show();
		
		
		
	}



	

	
}
