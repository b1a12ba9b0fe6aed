package mycom.koongjak.crayon_lang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity {
	String[] main_arr; // 대사배열
	/**
	 * Static, so the line index outlives this activity instance. It is reset to 0 only when moving
	 * on to PlayActivity.
	 */
	static int dialog = 0; // 대사인덱스

	TextView monolog; // 대사 출력

	ImageView imageview;

	private SoundPool soundEffect;
	private int main_sound; // main.mp3효과
	private int select_man;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 액션바 인탄트바등 숨기기
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		main_arr = getResources().getStringArray(R.array.main_dialog_array);

		// 뷰 얻어오기
		monolog = findViewById(R.id.monolog);

		imageview = findViewById(R.id.main_men);

		// 사운드풀 초기화
		soundEffect = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		// mp3 파일
		main_sound = soundEffect.load(this, R.raw.main, 1);
		select_man = soundEffect.load(this, R.raw.select_man, 1);

		monolog.setVisibility(View.VISIBLE);
		monolog.setText(R.string.initial_text);

		// 메인음악 0.1초 지연 후 출력
		final Handler handler2 = new Handler();
		Runnable r2 = new Runnable() {
			public void run() {
				// load() is asynchronous and playing an unloaded sample does nothing, so this 100
				// ms delay is what lets the sample load. Loop 1 plays it twice.
				soundEffect.play(main_sound, 1, 1, 0, 1, 1);
			}
		};
		handler2.postDelayed(r2, 100);

		// 이미지 클릭이벤트
		// 아무데나 눌러도 대화 넘어감.
		imageview.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (monolog.getVisibility() == View.VISIBLE) {
					monolog.setVisibility(View.INVISIBLE);
				}
				if (monolog.getVisibility() == View.INVISIBLE) {
					monolog.setVisibility(View.VISIBLE);
				}

				// 대사변경
				monolog.setText(main_arr[dialog]);
				dialog++; // 클릭할때마다 대사 차례로 넘어가기 위해서

				// 대사가 세 개 남았을 때 select_man 효과음 출력
				if (dialog == main_arr.length - 3) {
					soundEffect.play(select_man, 1, 1, 0, 0, 1);
				}

				if (dialog == main_arr.length) {
					
					// Blocks further taps during the 2.5 s wait, so main_arr[dialog] cannot read
					// past the last line.
					imageview.setClickable(false);
					
						// 2.5초 뒤에 다음화면으로 넘어가기
					final Handler handler = new Handler();
					Runnable r = new Runnable() {
						public void run() {
							Intent intent = new Intent(MainActivity.this, PlayActivity.class);
							startActivity(intent);
							dialog = 0;

							finish();
						}
					};
					handler.postDelayed(r, 2500);

				}

			}
		});

	}

	
	/**
	 * The positive button is labelled "no" and cancels. The negative button is labelled "yes" and
	 * finishes.
	 */
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(R.string.exit_message);
		
		
		builder.setPositiveButton(R.string.no,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// "아니오" 버튼을 누를 시 다이얼로그 창을 종료 시켜준다.
						dialog.cancel();
					}
					
				});
		
		
		builder.setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				//"예" 버튼을 누를 시 액티비티를 종료 시켜준다.
				finish();
			}
		});
		
		
		builder.show();
		
		
		
	}

	// 어플 종료
	protected void onDestroy() {
		super.onDestroy();
		soundEffect.release();
	}

}
