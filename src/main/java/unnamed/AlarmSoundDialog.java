/*
 * Builds and shows a dialog listing sounds in two radio groups: system sounds, added by a callback
 * handed to loadRingtones, and the user's own sounds, read as JSON from preferences under
 * "your_alarm_sounds" with an "add new sound" entry of id -2 appended last. Each row is a radio
 * button that is checked when its uri equals currentUri. Clicks go to ClickHandler, and long
 * presses on the user's rows other than the add entry go to ItemLongClickListener. removeSound
 * rewrites the stored list and rebuilds the user group. The constructor sets binding and prefs
 * before calling loadYourSounds, which reads both.
 */
package unnamed;

import com.google.gson.Gson;
import com.lanlador.call.dialer.databinding.AlarmSoundBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lanlador.call.dialer.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public final class AlarmSoundDialog {
   public final DialerBaseActivity activity;
   public final AlarmSoundBinding binding;
   public final AlertDialog dialog;
   /**
    * Id of the "add new sound" entry, set to -2; removeSound strips it before saving so it is
    * never persisted.
    */
   public final int noneId;
   public final int selectedPosition;
   public final boolean showAll;
   public final int streamType;
   /**
    * Replaced by the list the system-sound callback receives.
    */
   public ArrayList<AlarmSound> systemSounds;
   public final View contentView;
   public final Function1<AlarmSound, Unit> onCancel;
   public final AppPreferences prefs;
   public final Function1<AlarmSound, Unit> onSelected;
   public MediaPlayer mediaPlayer;
   public final String currentUri;
   /**
    * Aliases the parsed list, so it also holds the add entry that loadYourSounds appends to that
    * list.
    */
   public ArrayList<AlarmSound> yourSounds;

   /**
    * Inflates one radio row and appends it to radioGroup; the sound's id becomes the view id,
    * which RadioGroup uses to track the checked child.
    */
   public final void addSoundView(AlarmSound sound, ViewGroup radioGroup) {
      View itemView = activity.getLayoutInflater().inflate(R.layout.item_select_alarm_sound, (ViewGroup)null, false);
      Objects.requireNonNull(itemView, "rootView");
      MaterialRadioButton radio = (MaterialRadioButton) itemView;
      radio.setText(sound.title);
      radio.setChecked(Intrinsics.areEqual(sound.uri, currentUri));
      radio.setId(sound.id);
      radio.setOnClickListener(new ClickHandler(this, sound, radioGroup));
      // Removal by long press is offered only in the user's group and never on the id -2 add
      // entry.
      if (sound.id != -2 && Intrinsics.areEqual(radioGroup, binding.yourRadio)) {
         radio.setOnLongClickListener(new ItemLongClickListener(radio, this, sound));
      }

      radioGroup.addView(radio, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   /** Removes one of the user's own sounds (long press) and reports it through onCancel. */
   public final void removeSound(AlarmSound sound) {
      // Works on a copy: drops the sound by equals, then the add entry, so the stored [A, B] minus
      // A is saved as [B].
      ArrayList<AlarmSound> kept = new ArrayList<>(yourSounds);
      kept.remove(sound);
      kept.removeIf(item -> item.id == noneId);
      // The stored list is replaced before loadYourSounds rereads it, so the rebuilt group shows
      // the removal.
      prefs.prefs.edit().putString("your_alarm_sounds", new Gson().toJson(kept)).apply();
      loadYourSounds();
      // onCancel gets the removed sound after the group is rebuilt.
      onCancel.invoke(sound);
   }

   /**
    * Clears the user group and rebuilds it from preferences, with the add entry always as the last
    * row.
    */
   public final void loadYourSounds() {
      RadioGroup group = binding.yourRadio;
      group.removeAllViews();
      Type typeToken = new AlarmSoundListType().getType();
      Gson gson = new Gson();
      String json = prefs.prefs.getString("your_alarm_sounds", "");
      Intrinsics.checkNotNull(json);
      ArrayList<AlarmSound> list = (ArrayList)gson.fromJson(json, typeToken);
      // A null parse result falls back to an empty list, so the group then holds only the add
      // entry.
      if (list == null) {
         list = new ArrayList<>();
      }

      yourSounds = list;
      int id = noneId;
      String title = activity.getString(R.string.add_new_sound);
      Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.add_new_sound)");
      // Appending to list also appends to yourSounds, since both name the same object.
      list.add(new AlarmSound(id, title, ""));

      for (AlarmSound sound : yourSounds) {
         RadioGroup yourRadio = binding.yourRadio;
         Intrinsics.checkNotNullExpressionValue(yourRadio, "binding.dialogSelectAlarmYourRadio");
         addSoundView(sound, yourRadio);
      }

   }

   /**
    * Binds the views, starts filling both groups, then creates and shows the dialog before
    * returning.
    */
   public AlarmSoundDialog(DialerBaseActivity activity, String currentUri, int streamType, int selectedPosition, int ringtoneType, boolean showAll, Function1<? super AlarmSound, Unit> onSelected, Function1<? super AlarmSound, Unit> onCancel) {
      Intrinsics.checkNotNullParameter(currentUri, "currentUri");
      this.activity = activity;
      this.currentUri = currentUri;
      this.streamType = streamType;
      this.selectedPosition = selectedPosition;
      this.showAll = showAll;
      this.onSelected = (Function1)onSelected;
      this.onCancel = (Function1)onCancel;
      this.noneId = -2;
      View rootView = activity.getLayoutInflater().inflate(R.layout.dialog_select_alarm_sound, (ViewGroup)null);
      this.contentView = rootView;
      // idx tracks the view being looked up, so the exception below names the first required view
      // that is missing.
      int idx = R.id.dialog_select_alarm_holder;
      LinearLayout holder = (LinearLayout)ViewFinder.findChildViewById(rootView, R.id.dialog_select_alarm_holder);
      if (holder != null) {
         // The root is the scroll view and is passed as both the binding's root and its scroll
         // view.
         ScrollView scrollView = (ScrollView)rootView;
         idx = R.id.dialog_select_alarm_system_label;
         TextView systemLabel = (TextView)ViewFinder.findChildViewById(rootView, R.id.dialog_select_alarm_system_label);
         if (systemLabel != null) {
            idx = R.id.dialog_select_alarm_system_radio;
            RadioGroup systemRadio = (RadioGroup)ViewFinder.findChildViewById(rootView, R.id.dialog_select_alarm_system_radio);
            if (systemRadio != null) {
               idx = R.id.dialog_select_alarm_your_label;
               TextView yourLabel = (TextView)ViewFinder.findChildViewById(rootView, R.id.dialog_select_alarm_your_label);
               if (yourLabel != null) {
                  idx = R.id.dialog_select_alarm_your_radio;
                  RadioGroup yourRadio = (RadioGroup)ViewFinder.findChildViewById(rootView, R.id.dialog_select_alarm_your_radio);
                  if (yourRadio != null) {
                     this.binding = new AlarmSoundBinding(scrollView, holder, scrollView, systemLabel, systemRadio, yourLabel, yourRadio);
                     this.systemSounds = new ArrayList<>();
                     this.yourSounds = new ArrayList<>();
                     // prefs must be set here, before loadYourSounds reads it.
                     this.prefs = PreferencesHelper.getConfig(activity);
                     ContactActionsKt.loadRingtones(activity, ringtoneType, new SoundsLoadedCallback());
                     this.loadYourSounds();
                     AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                     KeyListener keyListener = new KeyListener(this);
                     // Key events go to KeyListener and OK to ClickDispatcher; Cancel has no
                     // listener, so it only dismisses.
                     dialogBuilder.setOnKeyListener(keyListener);
                     dialogBuilder.setPositiveButton(R.string.ok, new ClickDispatcher(this));
                     dialogBuilder.setNegativeButton(R.string.cancel, null);
                     // The list is the dialog's content, and the dialog shows at once.
                     dialogBuilder.setView(rootView);
                     AlertDialog dialog = dialogBuilder.create();
                     Window window = dialog.getWindow();
                     if (window != null) {
                        // While the dialog is open, the volume keys adjust streamType's stream.
                        window.setVolumeControlStream(this.streamType);
                     }

                     this.dialog = dialog;
                     dialog.show();
                     return;
                  }
               }
            }
         }
      }

      // Reached only when a required view is missing; idx holds that view's id.
      String missingId = rootView.getResources().getResourceName(idx);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   // Fills the system radio group once the system sounds are loaded.
   final class SoundsLoadedCallback extends Lambda implements Function1 {
      @Override
      public Object invoke(Object o) {
         // The delivered list becomes systemSounds, and its rows are added in list order.
         ArrayList list = (ArrayList) o;
         Intrinsics.checkNotNullParameter(list, "it");
         systemSounds = list;
         for (AlarmSound sound : (ArrayList<AlarmSound>) list) {
            RadioGroup systemRadio = binding.systemRadio;
            Intrinsics.checkNotNullExpressionValue(systemRadio, "binding.dialogSelectAlarmSystemRadio");
            addSoundView(sound, systemRadio);
         }
         return Unit.INSTANCE;
      }

      SoundsLoadedCallback() {
         // Arity 1: the callback takes the loaded list as its single argument.
         super(1);
      }
   }
}
