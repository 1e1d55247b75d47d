/*
 * Runs a twenty-card memory game. Each image button shows a fixed picture when tapped, and two
 * taps on the same picture hide both cards after a one second delay. onCreate collects the buttons
 * into arr and builds a repeating clock. onClick flips and compares cards through fel1, fel2 and
 * btncounter, and the pause button and lifecycle methods stop and restart the clock. The click
 * handler and its timers share ispaused, ismatching and fincounter; ten found pairs stop the clock
 * and offer a restart through recreate.
 */
package com.example.memorydemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The activity is the click listener for every card, so one onClick handles all twenty of them.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Repeating game clock, started in onResume and cancelled in onPause, by the pause button and
	 * when the tenth pair is found.
	 */
	private CountDownTimer cdt;

	private Button pausebtn;

	/**
	 * Cards face up in the current turn, from 0 to 2. It stays at 2 after the second tap and is
	 * reset only at the start of the following tap, so both faces stay visible until then.
	 */
	private int btncounter = 0;

	/**
	 * First and second card of the current turn, filled in that order; fel2 is read only when
	 * btncounter is 2.
	 */
	ImageButton fel1;
	ImageButton fel2;

	/**
	 * Shows whole elapsed seconds and is updated once per clock cycle.
	 */
	TextView timedisp;

	/**
	 * Found pairs; ten pairs cover all twenty cards, which ends the game.
	 */
	int fincounter =0;
	
	/**
	 * Counted play time in milliseconds; each tick and each finish of cdt adds 100.
	 */
	int time = 0;
	
	/**
	 * Set by the pause button. The end of the match delay and onResume both check it, so neither
	 * brings play back while paused.
	 */
	boolean ispaused = false;
	
	/**
	 * True during the one second delay after a match, so resuming from pause keeps the cards
	 * locked until the delay ends.
	 */
	boolean ismatching = false;

	/**
	 * The twenty cards at index 0 to 19, used by the loops that enable or disable every card at
	 * once.
	 */
	private ImageButton[] arr = new ImageButton[20];

	private ImageButton btn;
	private ImageButton btn2;
	private ImageButton btn3;
	private ImageButton btn4;
	private ImageButton btn5;
	private ImageButton btn6;
	private ImageButton btn7;
	private ImageButton btn8;
	private ImageButton btn9;
	private ImageButton btn10;
	private ImageButton btn11;
	private ImageButton btn12;
	private ImageButton btn13;
	private ImageButton btn14;
	private ImageButton btn15;
	private ImageButton btn16;
	private ImageButton btn17;
	private ImageButton btn18;
	private ImageButton btn19;
	private ImageButton btn20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before configureImageButtons and the other findViewById calls, or
		// they find no views.
		setContentView(R.layout.activity_main);

		fel1 = null;
		fel2 = null;
		configureImageButtons();
		
		timedisp = (TextView) findViewById(R.id.textView2);
		
		cdt = new CountDownTimer(1000, 100){//1 sec in total, tick every 100 ms; restarts itself when finished.
			
			@Override
			public void onTick(long millisUntilFinished) {
					time += 100;
			}

		    public void onFinish(){
		    	time += 100;
		    	// Integer division drops the remainder, so a time of 2500 shows as 2sec.
		    	timedisp.setText(time/1000+"sec");
		    	start();
		    	}
			};
			
		pausebtn = (Button) findViewById(R.id.pause);
		
		pausebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggle: the first press stops the clock and locks the cards, and the next press
				// undoes both.
				if(!ispaused){
				// cancel leaves time unchanged, so only the counting stops.
				cdt.cancel();
				for(int i=0;i<20;i++){
					arr[i].setEnabled(false); //Elvileg nem lehet az imagebuttonokra kattintani.
					
				}
				((Button) v).setText("Resume");
				ispaused = true;
				Toast.makeText(getApplicationContext(), "You clicked on Pause",
						Toast.LENGTH_SHORT).show();}
				else{
					// Restarting begins a fresh 1 s cycle. The value of time is kept, so the count
					// continues from where it stopped. During a match's 1 s delay the cards stay disabled.
					cdt.start();
					for(int i=0;i<20;i++){
						arr[i].setEnabled(!ismatching);
						
					}
					((Button) v).setText("Pause");
					ispaused = false;
					Toast.makeText(getApplicationContext(), "You clicked on Resume",
							Toast.LENGTH_SHORT).show();
				}
				}
		
		});
	}

	/**
	 * Looks up imageButton1 to imageButton20 and stores button n at arr[n-1], then makes this
	 * activity their listener. arr must be full before any pause press or match, because those
	 * loops read all twenty slots.
	 */
	private void configureImageButtons() {
		btn = (ImageButton) findViewById(R.id.imageButton1);
		arr[0] = btn;
		btn2 = (ImageButton) findViewById(R.id.imageButton2);
		arr[1] = btn2;
		btn3 = (ImageButton) findViewById(R.id.imageButton3);
		arr[2] = btn3;
		btn4 = (ImageButton) findViewById(R.id.imageButton4);
		arr[3] = btn4;
		btn5 = (ImageButton) findViewById(R.id.imageButton5);
		arr[4] = btn5;
		btn6 = (ImageButton) findViewById(R.id.imageButton6);
		arr[5] = btn6;
		btn7 = (ImageButton) findViewById(R.id.imageButton7);
		arr[6] = btn7;
		btn8 = (ImageButton) findViewById(R.id.imageButton8);
		arr[7] = btn8;
		btn9 = (ImageButton) findViewById(R.id.imageButton9);
		arr[8] = btn9;
		btn10 = (ImageButton) findViewById(R.id.imageButton10);
		arr[9] = btn10;
		btn11 = (ImageButton) findViewById(R.id.imageButton11);
		arr[10] = btn11;
		btn12 = (ImageButton) findViewById(R.id.imageButton12);
		arr[11] = btn12;
		btn13 = (ImageButton) findViewById(R.id.imageButton13);
		arr[12] = btn13;
		btn14 = (ImageButton) findViewById(R.id.imageButton14);
		arr[13] = btn14;
		btn15 = (ImageButton) findViewById(R.id.imageButton15);
		arr[14] = btn15;
		btn16 = (ImageButton) findViewById(R.id.imageButton16);
		arr[15] = btn16;
		btn17 = (ImageButton) findViewById(R.id.imageButton17);
		arr[16] = btn17;
		btn18 = (ImageButton) findViewById(R.id.imageButton18);
		arr[17] = btn18;
		btn19 = (ImageButton) findViewById(R.id.imageButton19);
		arr[18] = btn19;
		btn20 = (ImageButton) findViewById(R.id.imageButton20);
		arr[19] = btn20;

		btn.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);
		btn10.setOnClickListener(this);
		btn11.setOnClickListener(this);
		btn12.setOnClickListener(this);
		btn13.setOnClickListener(this);
		btn14.setOnClickListener(this);
		btn15.setOnClickListener(this);
		btn16.setOnClickListener(this);
		btn17.setOnClickListener(this);
		btn18.setOnClickListener(this);
		btn19.setOnClickListener(this);
		btn20.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		AlertDialog alertDialog;
		AlertDialog alertDialog2;
		// After its case, every item falls through to the base class, so the method returns what
		// super returns for that item.
		switch (item.getItemId()) {
		case R.id.help:
			alertDialog2 = new AlertDialog.Builder(this).create();
			alertDialog2.setTitle("Help");
			String alert11 = "How to play?";
			String alert22 = "You have to find the pairs and click on it to remove them. Look! Time passes! ";
			alertDialog2.setMessage(alert11 + "\n" + alert22);
			alertDialog2.setButton("OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(getApplicationContext(),
							"You clicked on OK", Toast.LENGTH_SHORT).show();
				}
			});

			alertDialog2.show();
			break;
		case R.id.restart:
			// recreate rebuilds the activity, so every field, the clock and every card start over.
			recreate();
			break;
		case R.id.about:
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("About");
			String alert1 = "Copyright © 2015 Anna Sample";
			String alert2 = "All rights reserved.";
			alertDialog.setMessage(alert1 + "\n" + alert2);
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(getApplicationContext(),
							"You clicked on OK", Toast.LENGTH_SHORT).show();
				}
			});

			alertDialog.show();
			break;
		case R.id.exit:
			// finish closes the activity, and the following onPause cancels the clock.
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {

		// The cast holds because this listener is only registered on the 20 image buttons in
		// configureImageButtons.
		ImageButton imgbtn = (ImageButton) v;
		
		// A tap after a completed turn first turns both previous cards back to the cover image and
		// clears the turn. After a match those cards are already invisible, so nothing changes on
		// screen.
		if (btncounter == 2) {
			Log.d("asd", btncounter + "");
			fel1.setImageResource(R.drawable.borito);
			fel2.setImageResource(R.drawable.borito);
			btncounter = 0;
			fel1 = null;
			fel2 = null;

		}
		// Counts this tap as one card of the turn.
		btncounter++;
		// Each card id maps to a fixed picture, and each of the ten pictures is on two cards, for
		// example gomolya on imageButton1 and imageButton14 and kutya on imageButton3 and
		// imageButton5.
		switch (v.getId()) {

		case R.id.imageButton1:
			ImageButton btn = (ImageButton) findViewById(R.id.imageButton1);
			btn.setImageResource(R.drawable.gomolya);
			// The tag holds the drawable id, and the pair check below compares these ids to decide
			// whether two cards match.
			btn.setTag(R.drawable.gomolya);
			// The first tap of a turn goes into fel1, the second into fel2.
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton2:
			ImageButton btn1 = (ImageButton) findViewById(R.id.imageButton2);
			btn1.setImageResource(R.drawable.macska);
			btn1.setTag(R.drawable.macska);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton3:
			ImageButton btn2 = (ImageButton) findViewById(R.id.imageButton3);
			btn2.setImageResource(R.drawable.kutya);
			btn2.setTag(R.drawable.kutya);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton4:
			ImageButton btn3 = (ImageButton) findViewById(R.id.imageButton4);
			btn3.setImageResource(R.drawable.bek);
			btn3.setTag(R.drawable.bek);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton7:
			ImageButton btn4 = (ImageButton) findViewById(R.id.imageButton7);
			btn4.setImageResource(R.drawable.zsiraf);
			btn4.setTag(R.drawable.zsiraf);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton6:
			ImageButton btn5 = (ImageButton) findViewById(R.id.imageButton6);
			btn5.setImageResource(R.drawable.bagoly);
			btn5.setTag(R.drawable.bagoly);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton5:
			ImageButton btn6 = (ImageButton) findViewById(R.id.imageButton5);
			btn6.setImageResource(R.drawable.kutya);
			btn6.setTag(R.drawable.kutya);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton8:
			ImageButton btn7 = (ImageButton) findViewById(R.id.imageButton8);
			btn7.setImageResource(R.drawable.macska);
			btn7.setTag(R.drawable.macska);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton9:
			ImageButton btn8 = (ImageButton) findViewById(R.id.imageButton9);
			btn8.setImageResource(R.drawable.tyuk);
			btn8.setTag(R.drawable.tyuk);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton10:
			ImageButton btn9 = (ImageButton) findViewById(R.id.imageButton10);
			btn9.setImageResource(R.drawable.tyuk);
			btn9.setTag(R.drawable.tyuk);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton11:
			ImageButton btn10 = (ImageButton) findViewById(R.id.imageButton11);
			btn10.setImageResource(R.drawable.papagaj);
			btn10.setTag(R.drawable.papagaj);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton12:
			ImageButton btn11 = (ImageButton) findViewById(R.id.imageButton12);
			btn11.setImageResource(R.drawable.macskaa);
			btn11.setTag(R.drawable.macskaa);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton14:
			ImageButton btn12 = (ImageButton) findViewById(R.id.imageButton14);
			btn12.setImageResource(R.drawable.gomolya);
			btn12.setTag(R.drawable.gomolya);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton15:
			ImageButton btn13 = (ImageButton) findViewById(R.id.imageButton15);
			btn13.setImageResource(R.drawable.zsiraf);
			btn13.setTag(R.drawable.zsiraf);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton16:
			ImageButton btn14 = (ImageButton) findViewById(R.id.imageButton16);
			btn14.setImageResource(R.drawable.macskaa);
			btn14.setTag(R.drawable.macskaa);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton17:
			ImageButton btn15 = (ImageButton) findViewById(R.id.imageButton17);
			btn15.setImageResource(R.drawable.papagaj);
			btn15.setTag(R.drawable.papagaj);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton13:
			ImageButton btn16 = (ImageButton) findViewById(R.id.imageButton13);
			btn16.setImageResource(R.drawable.bagoly);
			btn16.setTag(R.drawable.bagoly);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton18:
			ImageButton btn17 = (ImageButton) findViewById(R.id.imageButton18);
			btn17.setImageResource(R.drawable.vukk);
			btn17.setTag(R.drawable.vukk);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton19:
			ImageButton btn18 = (ImageButton) findViewById(R.id.imageButton19);
			btn18.setImageResource(R.drawable.bek);
			btn18.setTag(R.drawable.bek);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		case R.id.imageButton20:
			ImageButton btn19 = (ImageButton) findViewById(R.id.imageButton20);
			btn19.setImageResource(R.drawable.vukk);
			btn19.setTag(R.drawable.vukk);
			if (fel1 == null) {
				fel1 = imgbtn;
			} else {
				fel2 = imgbtn;
			}
			break;
		}

		
		// Only the second card of a turn starts the comparison; on a mismatch both faces stay up
		// until the next tap covers them.
		if (btncounter == 2)

		{
			// The casts hold because every case sets an Integer tag before this point.
			int tag1 = (Integer) fel1.getTag();
			int tag2 = (Integer) fel2.getTag();
			// The same card clicked twice is not a pair.
			if (tag1 == tag2 && fel1 != fel2) {

				// Locks all cards, so no third tap can start a new turn while the pair is still
				// shown.
				for (int i = 0; i < 20; i++) {
					arr[i].setEnabled(false); //Elvileg nem lehet az imagebuttonokra kattintani.

				}
				ismatching = true;

				// A second timer, separate from cdt, gives the one second delay before the pair
				// disappears; its ticks only log.
				new CountDownTimer(1000, 100) {

					@Override
					public void onTick(long millisUntilFinished) {
						Log.d("asd", millisUntilFinished + "");

					}

					@Override
					public void onFinish() {
						// Clears the flag before re-enabling, and keeps the cards disabled if the
						// player paused during the delay.
						ismatching = false;
						for (int i = 0; i < 20; i++) {
							arr[i].setEnabled(!ispaused);
							
						}
						// INVISIBLE keeps the matched cards' place in the layout while hidden.
						fel1.setVisibility(View.INVISIBLE);
						fel2.setVisibility(View.INVISIBLE);
						// fel1 and fel2 still point at this pair, because no tap could change them
						// while the cards were locked.
						fincounter++;
						Log.i("lepes", fincounter+"");
						// The tenth pair means all twenty cards are hidden.
						if(fincounter == 10)
						{
							// Stopping the clock freezes time and the seconds on screen.
							cdt.cancel();
							
							AlertDialog alertDialog;
							alertDialog = new AlertDialog.Builder(MainActivity.this).create();
							alertDialog.setTitle("Finish");
							String alert1 = "You have finished the game successfully!";
							String alert2 = "Press OK to restart the game.";
							alertDialog.setMessage(alert1 + "\n" + alert2);
							alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									// OK restarts through recreate, which resets fincounter and
									// the board.
									recreate();
								}
							});

							alertDialog.show();
							
						}

					}
				}.start();

			}

		}

	}
	@Override
	public void onPause(){
		super.onPause();
		// Stops the clock while the activity is in the background; time keeps its value for the
		// next start.
		cdt.cancel();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// This is the only first start of cdt. onCreate builds the timer but does not start it,
		// and onResume always follows onCreate. A paused or finished game keeps its time still.
		if (!ispaused && fincounter < 10) {
			cdt.start();
		}
	}
}
