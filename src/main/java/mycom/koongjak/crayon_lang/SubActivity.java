package mycom.koongjak.crayon_lang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Title screen the app starts on. IntroActivity lies over it until it slides out; go_btn starts
 * the story in MainActivity.
 */
public class SubActivity extends Activity {
	Button go_btn; // 시작버튼

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); //액션바 인탄트바등 숨기기
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub);

		// 인트로 화면 띄우기
		startActivity(new Intent(this, IntroActivity.class));

		go_btn = findViewById(R.id.go_btn);

		// 시작버튼 누르면 메인화면으로
		go_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(SubActivity.this, MainActivity.class);
				startActivity(intent);

				finish();
			}
		});
	}

}
