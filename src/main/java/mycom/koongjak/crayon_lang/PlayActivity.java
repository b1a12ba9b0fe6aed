package mycom.koongjak.crayon_lang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tap game: tapping the stand image starts a 30 s round. Each play_btn tap raises the static num,
 * which DistanceActivity then subtracts.
 */
public class PlayActivity extends Activity {
	TextView count; // 카운트표시
	ImageView jump_image; // 효과 1
	ImageView sit_image; // 효과 2
	ImageButton play_btn; // 게임시작버튼
	ImageView stand_image; // 스탠드이미지

	ImageView addplus_icon; // +repeat_count 이미지

	TextView ready; // 레디텍스트
	TextView timeout; // 시간제한

	boolean isRunning = false;

	// MediaPlayer -main sound
	private MediaPlayer mp;

	// play -횟수증가에따른 반응
	MyCount counter; // 남은시간 카운트다운
	String countString; // 증가되는 count형(countSting+1)
	/**
	 * Static so DistanceActivity can read it directly. DistanceActivity sets it back to 0 before
	 * returning here.
	 */
	static int num = 0; // 반복하여 눌러서 카운트가 증가될때마다 1씩증가

	// Bundle ->넘겨주기 위한거
	Bundle extra;
	Intent intent; // 이벤트

	// Time Font
	private Typeface digital7; // 시계모양 글자

	private Typeface elephant; // 제디모양 글자

	// 사운드풀
	private SoundPool soundEffect;
	private int ready_sound; // 준비음
	private int button_sound; // 버튼음
	private int gogo_sound; // 출발음
	private int celebrate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 액션바 인탄트바등 숨기기
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);

		// 사운드풀 초기화 -게임시작할 때 나오는 효과음
		soundEffect = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		ready_sound = soundEffect.load(this, R.raw.robot, 1);
		button_sound = soundEffect.load(this, R.raw.button_sound, 1);
		gogo_sound = soundEffect.load(this, R.raw.go_go, 1);

		celebrate = soundEffect.load(this, R.raw.celebrate, 1);

		// MediaPlayer 초기화 -놀때 나오는 메인 효과음
		mp = MediaPlayer.create(this, R.raw.play_sound);

		
		// 뷰 매칭
		play_btn = findViewById(R.id.play_btn);
		timeout = findViewById(R.id.time);
		count = findViewById(R.id.count_num);
		ready = findViewById(R.id.ready);
		stand_image = findViewById(R.id.main_play_image);
		sit_image = findViewById(R.id.sit_image);
		jump_image = findViewById(R.id.jump_image);
		addplus_icon = findViewById(R.id.addplus_icon);

		// class에서 폰트 설정 변경하는 방법 - 글씨 전각깨지는거 방지하기 위해
		elephant = Typeface.createFromAsset(getAssets(), "font/ELEPHNTI.TTF");
		ready.setTypeface(elephant);

		digital7 = Typeface.createFromAsset(getAssets(), "font/digital-7.ttf");
		timeout.setTypeface(digital7);

		
		 SharedPreferences sPref =
		 getSharedPreferences("com.example.secondapp",
		 Context.MODE_PRIVATE);
		 // 첫번째 실행여부 확인
		 boolean isFirstExecute = sPref.getBoolean("isFirstExecute", true);
		
		 // 첫번째 실행이면 if 문으로 들어가서 실행됨
		 if (isFirstExecute) {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.paly_explain);
			builder.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// "예" 버튼을 누를 시 다이얼로그 창을 종료 시켜준다.
							dialog.cancel();
						}
						
					});
			
			builder.show();
		
			
			 // 이 부분을 탈 경우는 무조건 첫번째 실행이므로
			 // 다음 실행에서 다시 타지 않게 하기 위해 false 로 저장해 줍니다.
			 isFirstExecute = false;

			 SharedPreferences.Editor sEdit = sPref.edit();
			 sEdit.putBoolean("isFirstExecute", isFirstExecute);
			 sEdit.commit();
			 }

		
		
		// -➀ (최초)게임 시작 버튼 눌렸을 때
		stand_image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Must be re-enabled here because onFinish disables it at the end of a round.
				play_btn.setEnabled(true);

				// Each round counts its own taps, so a round with none subtracts nothing.
				num = 0;

				// 2. 레디표현 사라지게
				ready.setVisibility(View.INVISIBLE);

				// 3. 시간,카운트표현
				timeout.setVisibility(View.VISIBLE);
				count.setVisibility(View.VISIBLE);

				// 4. 30초간 CountDown 시작
				counter = new MyCount(30000, 1000);
				// 30000 ms total, ticking every 1000 ms.
				counter.start();

				// 6. 스탠드(지금서있는)이미지 클릭안먹도록
				stand_image.setClickable(false);

				// 놀때음악 반복 출력 메인음악(-MediaPlayer)
				mp.start();
				mp.setLooping(true);
				
				// 버튼보이게하기
				play_btn.setVisibility(View.VISIBLE);

				// 사운드 준비소리 출력 - 소리가 출력될동안 반복하지않음
				soundEffect.play(ready_sound, 2, 2, 0, 0, 1);

				// 0.5초후 gogo_sound 효과음 실행 - 출발음
				final Handler handler3 = new Handler();
				Runnable r3 = new Runnable() {
					public void run() {
						// Loop 1 plays the go sound twice, starting 500 ms after the ready sound.
						soundEffect.play(gogo_sound, 2, 2, 0, 1, 1);
					}
				};
				handler3.postDelayed(r3, 500);

			}
		});

		// -➁ (게임시작 이후)후 감격의 클릭!! (무한 반복)
		play_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				stand_image.setVisibility(View.INVISIBLE);
				// 1. countText text를 string형으로 받아온다음 int형 num변수에 넣어준다.
				countString = count.getText().toString();
				// The count is read back from the displayed text, so count_num must always hold a
				// plain integer. Any other text throws NumberFormatException.
				num = Integer.parseInt(countString);
				num++; // 1씩증가후

				// 아무데나 눌렀을때 soundEffect 실행
				soundEffect.play(button_sound, 1, 1, 0, 0, 1);

				// 100 이 될때마다 addplus_icon 보이게 하기
				if (num % 100 == 0) {
					addplus_icon.setVisibility(View.VISIBLE);

					// 100단위 메달획득 출력.
					soundEffect.play(celebrate, 1, 1, 0, 0, 1);
				}

				// 4. String에 num int형을 담고 Stirng을 count.setText에 담아 출력한다.
				count.setText(String.valueOf(num));

				// 5. 빠르게 반복하여 클럭하여도 두개만 깜빡되는 애니메이션처럼 보여지도록
				// --> 현재 탭한 이미지가 뭐냐에 따라 바로 다음처리해줘야함
				if (sit_image.getVisibility() == View.INVISIBLE) {
					sit_image.setVisibility(View.VISIBLE);
					jump_image.setVisibility(View.INVISIBLE);
				} else {
					jump_image.setVisibility(View.VISIBLE);
					sit_image.setVisibility(View.INVISIBLE);
				}
				// 스탠드 이미지는 계속 보이지 않게 해준다.
				stand_image.setVisibility(View.INVISIBLE);

			}
		});

	}

	// 카운트다운
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}// 30초,1초

		// countDownInterval 주기로 계속 onTick.
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, e.g. 29999 ms shows "29". onFinish writes the final "0".
			timeout.setText("" + millisUntilFinished / 1000);

			final Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					if (addplus_icon.getVisibility() == View.VISIBLE) {
						addplus_icon.setVisibility(View.INVISIBLE);
					}
				}
			};
			handler.postDelayed(r, 20000);

		}

		/**
		 * Ends the round: disables taps, pauses music, restores the standing pose, then moves to
		 * DistanceActivity after 3000 ms.
		 */
		@Override
		public void onFinish() {
			//시간초 0을 유지하기 위해
			timeout.setText("0");
			
			//countDownTimer종료되면 버튼 안눌리게 하기
			play_btn.setEnabled(false);
			
			// 여기서 mp3 멈춰야겠죠
			mp.pause();

			stand_image.setVisibility(View.VISIBLE);
			sit_image.setVisibility(View.INVISIBLE);
			jump_image.setVisibility(View.INVISIBLE);

			// 3초뒤에 다음화면으로 변경
			final Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					// Nothing to show once the user has left through the back dialog.
					if (isFinishing())
						return;

					Intent intent = new Intent(PlayActivity.this, DistanceActivity.class);
					startActivity(intent);

					finish();


				}
			};
			handler.postDelayed(r, 3000);

		}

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

	// 어플 중지
	protected void onStop() {
		super.onStop();
		// Pauses playback once the activity is no longer visible; the player stays prepared, so
		// the music can start again.
		if (mp != null && mp.isPlaying())
			mp.pause();
	}

	// 다시 보일 때
	protected void onRestart() {
		super.onRestart();
		// A round that is still running gets its music back.
		if (mp != null && play_btn.getVisibility() == View.VISIBLE && play_btn.isEnabled())
			mp.start();
	}

	// 어플 종료
	protected void onDestroy() {
		super.onDestroy();
		// Stops the round's timer, so it opens no DistanceActivity after the user has left, and
		// frees the sounds.
		if (counter != null)
			counter.cancel();
		soundEffect.release();
		if (mp != null)
			mp.release();
	}

}
