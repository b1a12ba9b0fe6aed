package mycom.koongjak.crayon_lang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * Shows the remaining distance after subtracting this round's taps from the stored count, then
 * returns to PlayActivity after the woman's reply.
 */
public class DistanceActivity extends Activity {
	TextView remain_count; // 남은거리 카운트
	TextView dialog_man; // 남자 대화
	TextView dialog_woman; // 여자 대화
	TextView minus_count;

	ImageView imageview;
	String[] dialog_woman_arr; // 여자대화 배열
	String[] dialog_man_arr; // 남자대화 배열

	String resultText; // 결과값(각 자리수에 컴마 붙이기 전)

	String countText; // countText = 남아있는 거리
	int result; // 결과값(아직 컴마 붙이기 전 int형)
	static String str_number; // 결과값(각 자리수에 컴마 붙인후)

	SharedPreferences pref; // shardpref
	SharedPreferences.Editor editor; // shardpref

	int number; // 공통필드

	int num;
	Intent intent;

	private Typeface brush;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); //액션바 인탄트바등 숨기기
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_distance);

		// 배열선언
		dialog_woman_arr = getResources().getStringArray(R.array.dialog_woman_arr);
		dialog_man_arr = getResources().getStringArray(R.array.dialog_man_arr);

		// 1.키값지정
		pref = getSharedPreferences("com.example.secondapp", Context.MODE_PRIVATE);

		// 넘겨준 num값을 받는다.
		// The intent from PlayActivity carries no extras, so num falls back to the static
		// PlayActivity.num tap count.
		num = getIntent().getIntExtra("user_name", PlayActivity.num);

		remain_count = findViewById(R.id.remain_count);
		dialog_man = findViewById(R.id.dialog_man);
		dialog_woman = findViewById(R.id.dialog_woman);
		imageview = findViewById(R.id.result_image);
		minus_count = findViewById(R.id.minus_count);
		
		// With zero taps there is nothing to subtract, so the "-N" badge stays hidden.
		if(PlayActivity.num==0){
			minus_count.setVisibility(View.INVISIBLE);
		}

		// minus_count 값 넣기
		minus_count.setText("-" + PlayActivity.num);
		// 2초뒤에  minus_count 없애 버리기
		final Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				minus_count.setVisibility(View.INVISIBLE);
			}
		};
		// The badge is hidden after 2000 ms either way.
		handler.postDelayed(r, 2000);

		// 테마적용
		// 전각 브러쉬체로 글씨깨지지 않게
		brush = Typeface.createFromAsset(getAssets(), "font/BRUSHSCI.TTF");
		remain_count.setTypeface(brush);

		// 남자 랜덤대화
		dialog_man.setVisibility(View.VISIBLE);

		Random random = new Random();
		// nextInt needs a non-empty array; an empty dialog_man_arr throws here.
		int random_man = random.nextInt(dialog_man_arr.length);
		dialog_man.setText(dialog_man_arr[random_man]);

		// 3. 받아온 value를 countText에 담는다.
		countText = String.valueOf(pref.getInt("count", 10000));

		// 4. 콤마지운다.
		String out = countText.replaceAll(",", "");

		// 5. 콤마지운걸 기본형 int형
		number = Integer.parseInt(out);

		// 6. 결과값= 남은거리 - 내가 탭한횟수
		
		result = number - num;
		
		// The stored count defaults to 10000 when absent (first run, or after EndingActivity
		// clears the prefs). For example, 10000 - 250 taps = 9750. Zero or below goes to the
		// ending.
		if(result <= 0){
			Intent go_ending= new Intent(this,EndingActivity.class);
			startActivity(go_ending);
			finish();
			
		}

		// 7. 결과값 String형
		resultText = String.valueOf(result);

		// 8. 결과값(각 자리수에 컴마 붙인후)
		str_number = String.format("%,d", result);

		// 9.결과값 remain_count 텍스트에 뿌려준다.
		remain_count.setText(str_number);

		// 이미지 클릭이벤트
		// 아무데나 눌러도 대화 넘어감.
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 남자버블이 보이면 안보이게한후 여자버블보이게 한다.
				if (dialog_man.getVisibility() == View.VISIBLE) {
					// Only the first tap, while the man's bubble is visible, schedules the return.
					// Later taps find it hidden and do nothing.
					dialog_man.setVisibility(View.INVISIBLE);
					dialog_woman.setVisibility(View.VISIBLE);

					Random random = new Random();
					int woman_answer = random.nextInt(dialog_woman_arr.length);
					dialog_woman.setText(dialog_woman_arr[woman_answer]);

					// 3초뒤에 PlayActivity 로 넘어감
					final Handler handler = new Handler();
					Runnable r = new Runnable() {

						@Override
						public void run() {

							Intent intent = new Intent(DistanceActivity.this, PlayActivity.class);
							
							startActivity(intent);
							finish();
							
							// Clears the static tap count so the same taps are not subtracted
							// again next round.
							PlayActivity.num=0;
						}
					};
					handler.postDelayed(r, 3000);

				}

			}
		});
	}
	
	
	/**
	 * The positive button is labelled "no" and only cancels. The negative button is labelled "yes"
	 * and finishes.
	 */
	@Override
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


	@Override
	protected void onPause() {
		super.onPause();
		// The same prefs file as PlayActivity and EndingActivity, so this count is what the next
		// visit reads.
		SharedPreferences pref = getSharedPreferences("com.example.secondapp", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = pref.edit();

		// 7. put하는겨
		editor.putInt("count", result);


		// Saves the result as the new remaining count. commit writes synchronously before
		// returning.
		editor.commit();
	}

	
}
