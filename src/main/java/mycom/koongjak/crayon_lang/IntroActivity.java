/*
 * Splash screen that shows an image for 5000 ms, then finishes with a slide-out animation; it
 * starts no other activity itself.
 */
package mycom.koongjak.crayon_lang;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;

public class IntroActivity extends Activity {
	ImageView intro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); //액션바 인탄트바등 숨기기
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);

		// imageview 얻어오기
		intro = findViewById(R.id.introimage);


		// 초기화
		initialize();

	}

	public void initialize() {
		// The handler is created on the main thread, so handleMessage runs on the UI thread after
		// the delay.
		new Handler() {
			public void handleMessage(Message msg) {
				overridePendingTransition(0, R.anim.slide_out_left);

				finish();
			}
		}.sendEmptyMessageDelayed(0, 5000);
	}

}
