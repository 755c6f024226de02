/*
 * Drives the settings screen: toggles persisted through NetworkUtils, the difficulty and
 * blank-location dialogs, sharing, and the activity result that reports a confirmed difficulty
 * change, including after recreation. Dialog clicks idle the main looper, so posted work such as
 * dismissals and label updates runs before anything is checked.
 */
package com.dravorio.mlbb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravorio.mlbb.PhotoPuzzleApplication;
import com.dravorio.mlbb.R;
import com.dravorio.mlbb.util.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new instance that reads the stored values again, which is how the tests
     * check that settings persist.
     */
    private static SettingsActivity open()
    {
        return Robolectric.setupActivity(SettingsActivity.class);
    }

    private static void click(Dialog dialog, int viewId)
    {
        dialog.findViewById(viewId).performClick();
        // Idling after the click lets the dialog's posted work finish before the next
        // getLatestDialog call or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int viewId)
    {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void aToggleByItsRowOrItsBoxPersistsAndTheBoxFollows()
    {
        SettingsActivity settings = open();
        // Sound starts on, so one click on its row turns it off, and the box must show the stored
        // value.
        settings.findViewById(R.id.sound_layout).performClick();
        assertFalse(NetworkUtils.isSoundEnabled(app));
        assertFalse(((CheckBox) settings.findViewById(R.id.sound_checkbox)).isChecked());

        // Clicking the box itself, not its row, must store the change as well; hints start off.
        settings.findViewById(R.id.show_hint_checkbox).performClick();
        assertTrue(NetworkUtils.isHintEnabled(app));

        SettingsActivity reopened = open();
        assertFalse(((CheckBox) reopened.findViewById(R.id.sound_checkbox)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.show_hint_checkbox)).isChecked());
        // Vibration was never touched, so its box must still show the default, checked.
        assertTrue(((CheckBox) reopened.findViewById(R.id.vibration_checkbox)).isChecked());
    }

    @Test
    public void aConfirmedDifficultyIsStoredShownAndReportedOnBack()
    {
        SettingsActivity settings = open();
        settings.findViewById(R.id.difficulty_layout).performClick();
        // Both clicks go to the same open dialog; the radio choice alone stores nothing until OK
        // confirms it, after which the stored value is 5.
        click(ShadowDialog.getLatestDialog(), R.id.hard_radiobutton);
        click(ShadowDialog.getLatestDialog(), R.id.ok_button);

        assertEquals(5, NetworkUtils.getDifficulty(app));
        assertEquals(app.getString(R.string.hard_level), text(settings, R.id.difficulty_selected_textview));

        // Back after a confirmed change reports RESULT_OK; the game screen's test shows that this
        // result makes it build a new board.
        settings.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aDifficultyConfirmedBeforeARotationIsStillReportedOnBack()
    {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.get().findViewById(R.id.difficulty_layout).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.medium_radiobutton);
        click(ShadowDialog.getLatestDialog(), R.id.ok_button);

        // recreate destroys the activity and builds a new one, so the record of the confirmed
        // change must outlive the old instance for back to still report RESULT_OK.
        controller.recreate();
        controller.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aDeclinedDifficultyKeepsTheStoredLevelAndBackReportsNoChange()
    {
        SettingsActivity settings = open();
        settings.findViewById(R.id.difficulty_layout).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.medium);
        click(ShadowDialog.getLatestDialog(), R.id.cancel_button);

        // Cancel leaves the stored default of 3, which is shown as easy.
        assertEquals(3, NetworkUtils.getDifficulty(app));
        assertEquals(app.getString(R.string.easy_level), text(settings, R.id.difficulty_selected_textview));

        settings.onBackPressed();
        // Without a confirmed change, back reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    @Test
    public void aLocationChoiceIsStoredAndShownAtOnce()
    {
        SettingsActivity settings = open();
        settings.findViewById(R.id.empty_location_layout).performClick();
        // A location choice needs no OK button: the click alone stores 0 and sets the label to
        // first_location.
        click(ShadowDialog.getLatestDialog(), R.id.first);

        assertEquals(0, NetworkUtils.getEmptyLocation(app));
        assertEquals(app.getString(R.string.first_location), text(settings, R.id.choose_location_textview));
    }

    @Test
    public void shareStartsAChooserHoldingTheShareLink()
    {
        SettingsActivity settings = open();
        settings.findViewById(R.id.share_layout).performClick();

        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; its text must be the application's
        // share URL, which ends in the package name given as a query value.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(PhotoPuzzleApplication.getShareUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("=com.dravorio.mlbb"));
    }

    @Test
    public void aRotationReopensAnOpenDifficultyDialog()
    {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.get().findViewById(R.id.difficulty_layout).performClick();

        controller.recreate();
        // A dialog that was open at recreation must be shown again by the new instance; finding
        // easy_radiobutton confirms it is the difficulty dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.easy_radiobutton) != null);
    }
}
