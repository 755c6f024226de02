/*
 * Shows the game's settings screen and keeps each control in step with values stored through
 * NetworkUtils: sound, vibration and hint flags, an empty-location mode (0, 1 or 2) and a
 * difficulty (3, 4 or 5). Taps on screen rows arrive in viewClickHandler. The difficulty and
 * location choices open dialogs that all share one dialog field, so opening a dialog dismisses
 * whichever was open. A new difficulty is written only when the user confirms it. On back, the
 * stored difficulty is compared with the value captured at creation, and the caller receives
 * RESULT_OK when it differs.
 */
package com.dravorio.mlbb.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravorio.mlbb.BaseActivity;
import com.dravorio.mlbb.PhotoPuzzleApplication;
import com.dravorio.mlbb.R;
import com.dravorio.mlbb.util.AdUtils;
import com.dravorio.mlbb.util.NetworkUtils;

public class SettingsActivity extends BaseActivity {
	/**
	 * Created and loaded by loadAd on each back press when both ad checks allow it.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Taken from the launching intent's game_running extra, and false when the extra or the intent
	 * is absent.
	 */
	boolean gameRunning;
	/**
	 * Mirrors the stored empty-location mode: 0 is first, 1 is last and 2 is random.
	 */
	private int locationMode = 0;
	private int difficultyLevel = 0;
	private boolean soundEnabled;
	/**
	 * The three difficulty values that are stored and compared; any other stored value matches no
	 * radio button and no label.
	 */
	final static int easyDifficulty = 3;
	final static int mediumDifficulty = 4;
	final static int hardDifficulty = 5;
	/**
	 * These dialog radio buttons are looked up again from each newly inflated dialog view, so they
	 * refer to the most recently built dialog and are null until that dialog has been shown.
	 */
	private RadioButton hardButton,firstLocationButton;
	private RadioButton mediumButton,lastLocationButton;
	private RadioButton easyButton;
	private CheckBox soundCheckBox,vibrationCheckBox;
	private CheckBox hintCheckBox;
	private RelativeLayout adsView;
	/**
	 * Set to this activity in onCreate and cleared in onDestroy; every NetworkUtils call passes
	 * it.
	 */
	Context context;
	private boolean vibrationEnabled;
	private RadioButton randomLocationButton;
	private TextView locationTextView;
	/**
	 * The one dialog slot shared by all three dialog builders; each builder dismisses whatever it
	 * holds before replacing it.
	 */
	Dialog dialog;
	/**
	 * True while the difficulty dialog is open; saved across recreation so the dialog can be shown
	 * again.
	 */
	boolean difficultyDialogShown;
	private TextView difficultyTextView;
	private boolean hintEnabled;
	/**
	 * Difficulty stored when the screen first opened; onBackPressed compares against it.
	 */
	private int initialDifficulty;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onBackPressed() {
		// Ad loading happens before the back decision, so it runs on both paths.
		loadAd();
		int difficulty = NetworkUtils.getDifficulty(context);
		// For example, opened at 4 and left at 4, this takes the default back behaviour; opened at
		// 4 and confirmed to 5, the caller gets RESULT_OK instead.
		if (initialDifficulty == difficulty) {
			super.onBackPressed();
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		context = this;
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to false when the extra is missing.
			gameRunning = intent.getBooleanExtra("game_running", false);
		}
		// The controls must be bound and filled from stored values before the baseline and any
		// dialog restoration below.
		initViews();
		// Read on the first creation; after a rotation the saved baseline is restored below.
		initialDifficulty = NetworkUtils.getDifficulty(context);
		if (savedInstanceState != null) {
			initialDifficulty = savedInstanceState.getInt("initial_difficulty", initialDifficulty);
			difficultyDialogShown = savedInstanceState.getBoolean("difficulty_dialog_shown");
			// The flag came from the saved bundle, and showDifficultyDialog does not set it, so it
			// stays true until that dialog is dismissed.
			if (difficultyDialogShown) {
			showDifficultyDialog(getString(R.string.difficulti_level), null, null, null, false);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDestroy() {
		// The whole teardown, including the call to super.onDestroy, runs only while context is
		// still set from onCreate.
		if (context != null) {
		// Dismiss the open dialog, if any, before the activity goes away.
		if (dialog!=null) {
		dialog.dismiss();
		dialog=null;
		}
		firstLocationButton = null;
		lastLocationButton = null;
		randomLocationButton = null;
		easyButton = null;
		mediumButton = null;
		hardButton = null;
		soundCheckBox = null;
		vibrationCheckBox = null;
		hintCheckBox = null;
		locationTextView = null;
		soundCheckBox = null;
		hintCheckBox = null;
		context = null;
		super.onDestroy();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate to reopen the difficulty dialog and keep the baseline after recreation.
		outState.putBoolean("difficulty_dialog_shown", difficultyDialogShown);
		outState.putInt("initial_difficulty", initialDifficulty);
	}

	/**
	 * @param view The clicked view.
	 */
	public void viewClickHandler(View view) {
		// Each row layout and its checkbox lead to the same toggle. The toggle then re-reads the
		// stored value into the checkbox, so the control ends up matching what was saved.
		switch (view.getId()) {
			case R.id.difficulty_layout : {
				showDifficultyDialog(getString(R.string.difficulti_level),
						null, null, null, false);
				// remembered so the dialog is shown again
				// after a screen rotation
				difficultyDialogShown = true;
				break;
			}
			case R.id.sound_layout : {
				toggleSound();
				break;
			}
			case R.id.sound_checkbox : {
				toggleSound();
				break;
			}
			case R.id.vibration_layout : {
				toggleVibration();
				break;
			}
			case R.id.vibration_checkbox : {
				toggleVibration();
				break;
			}
			case R.id.show_hint_layout : {
				toggleHint();
				break;
			}
			case R.id.show_hint_checkbox : {
				toggleHint();
				break;
			}
			case R.id.empty_location_layout : {
				showEmptyLocationDialog(getString(R.string.empty_location), null, null, null, false);

				break;
			}
			// The share text is the application's share URL, with a subject from resources.
			case R.id.share_layout : {
			String subject = getString(R.string.share_subject);
				String content=PhotoPuzzleApplication.getShareUrl();
				shareText(subject, content);
				break;
			}
			case R.id.moreapp_layout : {
				openMoreApps();
				break;
			}
			case R.id.help_layout : {
				openStorePage();
				break;
			}
			default:
				break;
		}
	}
	/**
	 * Shares text with user.
	 * 
	 * @param emailSubject The subject used when sending email.
	 * @param emailContent The content of email.
	 */
	private void shareText(String emailSubject, String emailContent) {
		// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app each
		// time.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, emailContent);
		startActivity(Intent.createChooser(sendIntent,
				getString(R.string.share_via)));
	}
	/**
	 * Shows a difficulty dialog.
	 * 
	 * @param title The dialog title.
	 * @param content Unused.
	 * @param positiveButtonText Unused.
	 * @param negativeButtonText Unused.
	 * @param showOKButtonOnly Unused.
	 */
	private void showDifficultyDialog(String title, String content,
			String positiveButtonText, String negativeButtonText,
			boolean showOKButtonOnly) {
		// Only the title argument is used; the dialog body comes from the difficulty layout.
		LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = factory.inflate(R.layout.difficulty_custem_dialog, null);		
		TextView textview_title=contentView.findViewById(R.id.title_textview);
		textview_title.setText(title);
		// Rebinding the fields here points selectDifficulty at this dialog's buttons.
		easyButton = contentView.findViewById(R.id.easy_radiobutton);
		mediumButton = contentView.findViewById(R.id.medium_radiobutton);
		hardButton = contentView.findViewById(R.id.hard_radiobutton);
		RelativeLayout easy=contentView.findViewById(R.id.easy);
		RelativeLayout medium=contentView.findViewById(R.id.medium);
		RelativeLayout hard=contentView.findViewById(R.id.hard);
		easyButton.setOnClickListener(clickListener);
		mediumButton.setOnClickListener(clickListener);
		hardButton.setOnClickListener(clickListener);
		easy.setOnClickListener(clickListener);
		medium.setOnClickListener(clickListener);
		hard.setOnClickListener(clickListener);
		// Must run after the buttons are bound, since it checks the button for the stored level.
		restoreDifficultySelection();
		// Only one dialog is kept, so any open one is closed before this one replaces it.
		if (dialog!=null) {
			dialog.dismiss();
			dialog=null;
		}  
		dialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);  
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(false);
		// The listener returns true for every key, so the dialog consumes all key events; back
		// closes it.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog.dismiss();
					}
					return true;
			}
	    });
		// Clearing the flag on dismiss stops a later rotation from reopening a dialog the user
		// already closed.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			difficultyDialogShown=false;
			}
		});
		dialog.show();
	}
	/**
	 * Shows a confirmation dialog.
	 * 
	 * @param title The dialog title.
	 * @param content The context to show in the dialog.
	 * @param positiveButtonText Positive button text. It could be null.
	 * @param negativeButtonText Negative button text. It could be null.
	 * @param showOKButtonOnly Whether show OK button only or not.
	 * @param difficultyLevel The new difficulty level.
	 */
	final void showConfirmationDialog(String title, String content, String positiveButtonText,
			String negativeButtonText, boolean showOKButtonOnly,
			final int difficultyLevel) {
		// Showing this dismisses the difficulty dialog through the shared field, and that dialog's
		// dismiss listener clears difficultyDialogShown. The difficultyLevel parameter shadows the
		// field, and the button listeners capture the parameter.
		LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = factory.inflate(R.layout.confirmation_dialog_view, null);
		TextView textview_title=contentView.findViewById(R.id.title_textview);
		TextView messageTextView = contentView.findViewById(R.id.message_textview);
		Button okButton = contentView.findViewById(R.id.ok_button);
		Button cancelButton = contentView.findViewById(R.id.cancel_button);
		if (dialog!=null) {
		dialog.dismiss();
		dialog=null;
		}  
		dialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);  
		dialog.setContentView(contentView);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if (keyCode==KeyEvent.KEYCODE_BACK){
					dialog.dismiss();
				}
				return true;
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		textview_title.setText(title);
		messageTextView.setText(content);
		// When only OK is shown, the cancel button is removed from layout; every caller here
		// passes false.
		if (showOKButtonOnly) {
			okButton.setText(positiveButtonText);
			cancelButton.setVisibility(View.GONE);
		} else {
			okButton.setText(positiveButtonText);
			cancelButton.setText(negativeButtonText);
		}
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Example: stored level 4, user taps hard, so this dialog gets 5; OK stores 5 and
				// the summary now reads the hard label.
				NetworkUtils.setDifficulty(context, difficultyLevel);
				updateDifficultyText();
				dialog.dismiss();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel writes the current stored level back into the difficulty buttons and the
				// store, so the value stays as it was.
				selectDifficulty(NetworkUtils.getDifficulty(context));
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Shows a empty location dialog.
	 * 
	 * @param title The dialog title.
	 * @param content Unused.
	 * @param positiveButtonText Unused.
	 * @param negativeButtonText Unused.
	 * @param showOKButtonOnly Unused.
	 */
	private void showEmptyLocationDialog(String title, String content,
			String positiveButtonText, String negativeButtonText,
			boolean showOKButtonOnly) {
		// Only the title argument is used. Unlike the difficulty dialog, this one sets no flag, so
		// it is not reopened after recreation.
		LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = factory.inflate(R.layout.empty_location_custem_dialog, null);	
		TextView textview_title=contentView.findViewById(R.id.title_textview);
		textview_title.setText(title);
		firstLocationButton = contentView.findViewById(R.id.first_radiobutton);
		lastLocationButton = contentView.findViewById(R.id.last_radiobutton);
		randomLocationButton = contentView.findViewById(R.id.random_radiobutton);
		RelativeLayout first=contentView.findViewById(R.id.first);
		RelativeLayout last=contentView.findViewById(R.id.last);
		RelativeLayout random=contentView.findViewById(R.id.random);
		firstLocationButton.setOnClickListener(clickListener);
		lastLocationButton.setOnClickListener(clickListener);
		randomLocationButton.setOnClickListener(clickListener);
		first.setOnClickListener(clickListener);
		last.setOnClickListener(clickListener);
		random.setOnClickListener(clickListener);
		// Runs after the three location buttons are bound to this dialog's view.
		restoreLocationSelection();
		if (dialog!=null) {
			dialog.dismiss();
			dialog=null;
		}  
		dialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);  
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(false);
		// Back closes the dialog; every other key is consumed.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if (keyCode==KeyEvent.KEYCODE_BACK){
					dialog.dismiss();
				}
				return true;
			}
		});
		dialog.show();
	}
	/**
	 * One listener serves both dialogs. Location ids store their mode at once and refresh the
	 * summary, leaving the dialog open. Difficulty ids open the confirmation dialog with 3, 4 or
	 * 5. A row and its radio button map to the same action.
	 */
	private View.OnClickListener clickListener=new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.first_radiobutton: {
				selectLocation(0);
				updateLocationText();
				break;
			}
			case R.id.last_radiobutton: {
				selectLocation(1);
				updateLocationText();
				break;
			}
			case R.id.random_radiobutton: {
				selectLocation(2);
				updateLocationText();
				break;
			}
			case R.id.first: {
				selectLocation(0);
				updateLocationText();
				break;
			}
			case R.id.last: {
				selectLocation(1);
				updateLocationText();
				break;
			}
			case R.id.random: {
				selectLocation(2);
				updateLocationText();
				break;
			}
			case R.id.easy_radiobutton: {
				showConfirmationDialog(getString(R.string.difficulti_level),getString(R.string.changeLevel_msg), getString(R.string.yes),getString(R.string.no), false,easyDifficulty);
				break;
			}
			case R.id.medium_radiobutton: {
				showConfirmationDialog(getString(R.string.difficulti_level),getString(R.string.changeLevel_msg), getString(R.string.yes),getString(R.string.no), false,mediumDifficulty);
				break;
			}
			case R.id.hard_radiobutton: {
				showConfirmationDialog(getString(R.string.difficulti_level),getString(R.string.changeLevel_msg), getString(R.string.yes),getString(R.string.no), false,hardDifficulty);
				break;
			}
			case R.id.easy: {
				showConfirmationDialog(getString(R.string.difficulti_level),getString(R.string.changeLevel_msg), getString(R.string.yes),getString(R.string.no), false,easyDifficulty);
				break;
			}
			case R.id.medium: {
				showConfirmationDialog(getString(R.string.difficulti_level),getString(R.string.changeLevel_msg), getString(R.string.yes),getString(R.string.no), false,mediumDifficulty);
				break;
			}
			case R.id.hard: {
				showConfirmationDialog(getString(R.string.difficulti_level),getString(R.string.changeLevel_msg), getString(R.string.yes),getString(R.string.no), false,hardDifficulty);
				break;
			}
			default:
				break;
			}
		}   
    };
	/**
	 * Loads the ad.
	 */
	private void loadAd() {
		// Loads a new interstitial only when AdUtils allows one and NetworkUtils does not say ads
		// are hidden.
		if (AdUtils.shouldShowInterstitial(context)) {
			if (!NetworkUtils.shouldHideAds(context)) {
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
				interstitialAd.setAdListener(new AdListener() {
				});
			}
		}
	}
	/**
	 * Updates the bottom ad view.  
	 */
	private void updateBottomAds() {
		// The banner area is hidden when ads are off; otherwise AdUtils fills it and it is made
		// visible.
		if (NetworkUtils.shouldHideAds(context)) {
			adsView.setVisibility(View.GONE);
		} else {
			AdUtils.showBanner(this, adsView);
			adsView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Initializes the views.
	 */
	private void initViews() {
		// Must follow setContentView, since every lookup reads the inflated layout.
		adsView = findViewById(R.id.bottom_ads_view);
		soundCheckBox=findViewById(R.id.sound_checkbox);
		vibrationCheckBox=findViewById(R.id.vibration_checkbox);
		hintCheckBox=findViewById(R.id.show_hint_checkbox);
		locationTextView=findViewById(R.id.choose_location_textview);
		difficultyTextView=findViewById(R.id.difficulty_selected_textview);
		// Each update reads stored state, so the screen reflects saved preferences rather than
		// layout defaults.
		updateBottomAds();
		updateSoundCheckBox();
		updateVibrationCheckBox();
		updateHintCheckBox();
		updateLocationText();
		updateDifficultyText();
	}
	
	/**
	 * Opens the developer's apps page in the store.
	 */
	private void openMoreApps() {
		Intent intent;
		// Tries the store app's market scheme first and falls back to the web store page when no
		// activity can handle it.
		try {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=Example Studio"));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(String.format("https://play.google.com/store/apps/developer?id=%s&hl=en", "Example Studio")));
			startActivity(intent);
		}
	}	
	/**
	 * Restores location selection.
	 */
	private void restoreLocationSelection() {
		// Copies the stored mode into locationMode and checks the matching button; a value outside
		// 0 to 2 leaves the buttons untouched. selectLocation also writes the same mode back to
		// the store.
		int check = NetworkUtils.getEmptyLocation(context);
		locationMode = check;
		if (locationMode==0) {
			selectLocation(check);
		} else if (1 == locationMode) {
			selectLocation(check);
		} else if (2 == locationMode) {
			selectLocation(check);
		}
	}
	/**
	 * Restores difficulty selection.
	 */
	private void restoreDifficultySelection() {
		// Same pattern for difficulty: only 3, 4 or 5 check a button, and selectDifficulty writes
		// the value back unchanged.
		int check = NetworkUtils.getDifficulty(context);
		difficultyLevel = check;
		if (easyDifficulty == difficultyLevel) {
			selectDifficulty(check);
		} else if (mediumDifficulty == difficultyLevel) {
			selectDifficulty(check);
	    } else if (hardDifficulty == difficultyLevel) {
			selectDifficulty(check);
		}
	}
	/**
	 * Toggles sound.
	 */
	private void toggleSound() {
		// Relies on soundEnabled having been synced by updateSoundCheckBox in initViews. The flag
		// is flipped, persisted, then read back along with the checkbox.
		soundEnabled=!soundEnabled;
		NetworkUtils.setSoundEnabled(context, soundEnabled);
		updateSoundCheckBox();
	}
	/**
	 * Toggles vibration.
	 */
	private void toggleVibration() {
		// Flips the cached flag, persists it, then re-syncs the checkbox and the flag from the
		// store.
		vibrationEnabled = !vibrationEnabled;
		NetworkUtils.setVibrationEnabled(context, vibrationEnabled);
		updateVibrationCheckBox();
	}
	/**
	 * Toggles hint.
	 */
	private void toggleHint() {
		hintEnabled = !hintEnabled;
		// Both branches persist the new flag value, true or false.
		if (hintEnabled) {
			NetworkUtils.setHintEnabled(context, true);
		} else {
			NetworkUtils.setHintEnabled(context, false);
		}
		updateHintCheckBox();
	}
	/**
	 * Opens this app's store page.
	 */
	private void openStorePage() {
		Intent intent = null;
		// Market link for this package, with an http store page as the fallback when no app
		// handles the market scheme.
		try {
			intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + context.getPackageName()));
			startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			intent = new Intent(
					Intent.ACTION_VIEW,
					Uri
							.parse("http://play.google.com/store/apps/details?id="
									+ context.getPackageName()));
			startActivity(intent);
		}
	}
	
	/**
	 * Updates the sound checkbox.
	 */
	protected void updateSoundCheckBox() {
		// Sets the checkbox from the stored flag and refreshes the cached field that toggleSound
		// flips.
		boolean soundCurrentState = NetworkUtils.isSoundEnabled(context);
		if (soundCurrentState) {
			soundCheckBox.setChecked(true);
		} else {
			soundCheckBox.setChecked(false);
		}
		soundEnabled = NetworkUtils.isSoundEnabled(context);
	}
	/**
	 * Selects the location mode.
	 * 
	 * @param location The location mode being selected.
	 */
	protected void selectLocation(int location) {
		// Exactly one of the three buttons ends up checked. For example, selectLocation(1) checks
		// last, unchecks first and random, and stores 1.
		if (location == 0) {
			firstLocationButton.setChecked(true);
			lastLocationButton.setChecked(false);
			randomLocationButton.setChecked(false);
		} else if (location == 1) {
			lastLocationButton.setChecked(true);
			firstLocationButton.setChecked(false);
			randomLocationButton.setChecked(false);
		} else if (location == 2) {
			randomLocationButton.setChecked(true);
			firstLocationButton.setChecked(false);
			lastLocationButton.setChecked(false);
		}
		// The mode is stored even when it matched no button.
		locationMode = location;
		NetworkUtils.setEmptyLocation(context, locationMode);
	}
	/**
	 * Updates the vibration checkbox.
	 */
	protected void updateVibrationCheckBox() {
		// Sets the checkbox from the stored flag and refreshes the cached field that
		// toggleVibration flips.
		boolean vibrationCurrentState = NetworkUtils.isVibrationEnabled(context);
		if (vibrationCurrentState) {
			vibrationCheckBox.setChecked(true);
		} else {
			vibrationCheckBox.setChecked(false);
		}
		vibrationEnabled = NetworkUtils.isVibrationEnabled(context);
	}
	/**
	 * Selects the difficulty level.
	 * 
	 * @param difficulty The difficulty being selected.
	 */
	protected void selectDifficulty(int difficulty) {
		// Checks only the button for 3, 4 or 5; any other value leaves all three untouched.
		if (difficulty == easyDifficulty) {
			easyButton.setChecked(true);
			mediumButton.setChecked(false);
			hardButton.setChecked(false);
		} else if (difficulty == mediumDifficulty) {
			mediumButton.setChecked(true);
			easyButton.setChecked(false);
			hardButton.setChecked(false);
	    } else if (difficulty == hardDifficulty) {
			hardButton.setChecked(true);
			easyButton.setChecked(false);
			mediumButton.setChecked(false);
		}
		difficultyLevel = difficulty;
		// Writes the level to storage straight away, even when it matched no button.
		NetworkUtils.setDifficulty(context, difficultyLevel);
	}
	/**
	 * Updates the hint checkbox.
	 */
	protected void updateHintCheckBox() {
		// Sets the checkbox from the stored flag and refreshes the cached field that toggleHint
		// flips.
		boolean hintCurrentState = NetworkUtils.isHintEnabled(context);
		if (hintCurrentState) {
			hintCheckBox.setChecked(true);
		} else {
			hintCheckBox.setChecked(false);
		}
		hintEnabled = NetworkUtils.isHintEnabled(context);
	}
	/**
	 * Updates the location text.
	 */
	protected void updateLocationText() {
		// Reads the stored mode, not locationMode; a value outside 0 to 2 keeps the current text.
		int location = NetworkUtils.getEmptyLocation(context);
		if (location == 0) {
			locationTextView.setText(getString(R.string.first_location));
		} else if (location == 1) {
			locationTextView.setText(getString(R.string.last_location));
		} else if (location == 2) {
			locationTextView.setText(getString(R.string.random_location));
		}
	}
	/**
	 * Updates the diffuculty text.
	 */
	protected void updateDifficultyText() {
		// Reads the stored level, so it shows only confirmed changes; a value other than 3, 4 or 5
		// keeps the current text.
		int difficulty = NetworkUtils.getDifficulty(context);
		if (difficulty == easyDifficulty) {
			difficultyTextView.setText(getString(R.string.easy_level));
		} else if (difficulty == mediumDifficulty) {
			difficultyTextView.setText(getString(R.string.medium_level));
	    } else if (difficulty == hardDifficulty) {
			difficultyTextView.setText(getString(R.string.hard_level));
		}
	}
}
