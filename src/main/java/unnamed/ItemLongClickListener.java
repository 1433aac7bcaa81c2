/*
 * Long-press listener with two modes chosen by the constructor: a list row reuses ClickHandler's
 * click handling, and an alarm sound is removed from its dialog.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A long press on a row selects it (or clears the selection) as a click does. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ColoredHolderAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    /** Set for a long press on one of AlarmSoundDialog's own sounds (item is the sound): removes it. */
    public final AlarmSoundDialog soundDialog;

    public ItemLongClickListener(ColoredHolderAdapter adapter, RecyclerView.ViewHolder holder, Object item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        // A null soundDialog marks the list-row mode that onLongClick checks first.
        this.soundDialog = null;
    }

    public ItemLongClickListener(View radio, AlarmSoundDialog soundDialog, AlarmSound sound) {
        // The radio view is not kept; only the dialog and the sound are needed.
        this.adapter = null;
        this.holder = null;
        this.item = sound;
        this.soundDialog = soundDialog;
    }

    @Override
    public boolean onLongClick(View view) {
        if (soundDialog != null) {
            soundDialog.removeSound((AlarmSound) item);
            // Returning true consumes the press, so no ordinary click follows.
            return true;
        }
        new ClickHandler(adapter, holder, item).onClick(view);
        return true;
    }
}
