/*
 * Shows the recent-calls list with two kinds of row, date headers and call rows, and answers a
 * sticky-header decoration through the SectionCallback methods. getItemViewType picks the kind by
 * whether an item carries a header, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder fills a call row from its RecentCall, preferring the name and photo of a
 * contact found by the fragment's CallLogViewModel. Country code, primary colour and the two
 * WhatsApp install checks are lazies made in the constructor and computed on first use. Binding
 * casts the adapter to RecentCallActions, so the concrete subclass must be of that type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.provider.CallLog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.DateHeaderBinding;
import com.lanlador.call.dialer.databinding.HolderRecentBinding;
import com.lanlador.call.dialer.databinding.QuickActionBinding;
import com.lanlador.call.dialer.model.CallAction;
import com.lanlador.call.dialer.model.ViewType;
import com.lanlador.call.dialer.view.ui.fragments.RecentCallActions;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class RecentCallsAdapter extends ColoredHolderAdapter<RecentCall, RecyclerView.ViewHolder>
        implements StickyHeaderDecoration.SectionCallback {

    /**
     * Supplies the remote WhatsApp switch, which is read on every call-row bind next to the
     * install lazies.
     */
    public final TrackerSource remoteConfig;
    /**
     * Lazy String used by TextFormatter.formatPhoneNumber. It is computed on the first call-row
     * bind and reused afterwards.
     */
    public final Lazy defaultCountryCode;
    /**
     * Lazy colour, boxed as a Number. It is read only when a search term matches a row, so the
     * theme lookup may never run.
     */
    public final Lazy primaryColor;
    /**
     * Install checks cached by Kotlin lazy: each package lookup runs at most once, so installing
     * or removing the app while this adapter lives does not change the buttons.
     */
    public final Lazy whatsappInstalled;
    public final Lazy whatsappBusinessInstalled;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof DateHeaderViewHolder) {
            DateHeaderViewHolder headerHolder = (DateHeaderViewHolder) viewHolder;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
    }

    /**
     * Holder for a call row. Its binding is built in onCreateViewHolder, which has already checked
     * that every view in it exists.
     */
    public final class RecentViewHolder extends RecyclerView.ViewHolder {
        public final HolderRecentBinding binding;

        public RecentViewHolder(HolderRecentBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Each lazy keeps the given context, and no lookup happens until a value is first read.
     */
    public RecentCallsAdapter(Context context, TrackerSource trackerSource) {
        super(context, RecentCallDiffCallback.INSTANCE);
        this.remoteConfig = trackerSource;
        this.defaultCountryCode = LazyKt.lazy(new DefaultCountryCodeProvider(context));
        this.primaryColor = LazyKt.lazy(new PrimaryColorProvider(context));
        this.whatsappInstalled = LazyKt.lazy(new WhatsAppInstalledProvider(context));
        this.whatsappBusinessInstalled = LazyKt.lazy(new WhatsAppBusinessInstalledProvider(context));
    }

    /**
     * A header item borrows the label of the row just above it. A header at position 0 therefore
     * asks dateLabelAt(-1) and gets the empty string.
     */
    @Override
    public CharSequence getSectionName(int position) {
        if (isHeader(position)) {
            position--;
        }
        return this.dateLabelAt(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item is fetched before the holder type is checked because both kinds of row use it;
        // a header row only needs its header field.
        final RecentCall recentCall = getCurrentList().get(position);
        if (viewHolder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) viewHolder).bind(recentCall.header);
            return;
        }
        if (viewHolder instanceof RecentViewHolder) {
            RecentViewHolder holder = (RecentViewHolder) viewHolder;
            // Only call rows reach the base onBindViewHolder, because header holders returned
            // above.
            super.onBindViewHolder(viewHolder, position);
            Intrinsics.checkNotNullExpressionValue(recentCall, "recentCall");

            // The cast gives access to the fragment, its search text and its view model. An
            // adapter that is not a RecentCallActions throws ClassCastException here.
            final RecentCallActions actions = (RecentCallActions) this;
            final String phone = recentCall.phoneNumber;
            Intrinsics.checkNotNullParameter(phone, "phoneNumber");
            CallLogViewModel callLogViewModel = actions.fragment.getCallLogViewModel();
            // Without a view model, resolved is null, and the row falls back to the call log's own
            // name and photo.
            final CallLogViewModel.ContactInfo resolved = callLogViewModel != null ? callLogViewModel.findContact(phone) : null;
            Intrinsics.checkNotNullParameter(recentCall, "recentCall");
            HolderRecentBinding binding = holder.binding;

            String name;
            // A contact's name wins over the logged name. A resolved contact with a null name
            // still falls back, so a contact found with only a photo shows recentCall.name.
            if (resolved == null || (name = resolved.name) == null) {
                name = recentCall.name;
            }

            String photo;
            // Photo follows the same rule as the name, independently: a contact may supply the
            // photo while the name comes from the call log.
            if (resolved == null || (photo = resolved.photoUri) == null) {
                photo = recentCall.photoUri;
            }

            SpannableString spannableString = new SpannableString(name);
            // groupedCalls does not include this call itself, hence the +1: with two grouped calls
            // the row reads "Name (3)".
            if (!recentCall.groupedCalls.isEmpty()) {
                String suffix = " (" + (recentCall.groupedCalls.size() + 1) + ")";
                SpannableString withCount = new SpannableString(spannableString + suffix);
                spannableString = withCount;
            }

            // Matching ignores case (the true argument) and runs on the text including the count
            // suffix, so a search for "(3" can also match. The primary-colour lazy is first read
            // here.
            if (actions.fragment.searchText.length() > 0 && StringsKt.contains((CharSequence) spannableString, actions.fragment.searchText, true)) {
                String shownText = spannableString.toString();
                Intrinsics.checkNotNullExpressionValue(shownText, "nameToShow.toString()");
                CharSequence highlighted = HighlightKt.highlightMatch(shownText, actions.fragment.searchText, ((Number) this.primaryColor.getValue()).intValue());
                SpannableString highlightedText = new SpannableString(highlighted);
                spannableString = highlightedText;
            }
            binding.txtRecentName.setText(spannableString);

            TextView textView = binding.txtRecentDetail;
            // The time-of-day text is coloured by a resource that CallLogUtils picks from the call
            // type, resolved against the view's context.
            textView.setText(CallLogUtils.formatTimeOfDay(recentCall.date, textView.getContext()));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), CallLogUtils.getIndicatorColor(recentCall.type)));

            binding.txtRecentDetail2.setText(CallLogUtils.formatDuration(recentCall.duration));

            ImageView imageView = binding.imgThumbContact;
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            // A letter avatar drawn from the shown name serves both as Glide's placeholder while
            // loading and as its error image, so a photo that fails to load still shows the
            // letters.
            LetterAvatarGenerator avatarGenerator = new LetterAvatarGenerator(context);
            Resources resources = avatarGenerator.context.getResources();
            Bitmap placeholderBitmap = avatarGenerator.createBitmap(name);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, placeholderBitmap);
            // Disk caching is left to Glide's AUTOMATIC strategy, and the image is center-cropped.
            BaseRequestOptions baseOptions = ((RequestOptions) new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(bitmapDrawable)).centerCrop();
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       \u2026            .centerCrop()");

            RequestOptions finalOptions = (RequestOptions) baseOptions;

            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(avatarGenerator.context).asDrawable().load(photo);
            // Cross-fades over 300 ms from the letter placeholder to the loaded photo.
            DrawableTransitionOptions transition = new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder(300).build());
            RequestBuilder withTransition = ((RequestBuilder) requestBuilder.transition(transition).placeholder(bitmapDrawable)).apply(finalOptions);

            // Corner radius is the rounded_corner_radius_small dimension, converted to pixels for
            // the current display.
            RoundedCorners roundedCorners = new RoundedCorners(avatarGenerator.context.getResources().getDimensionPixelSize(R.dimen.rounded_corner_radius_small));
            withTransition.apply(new RequestOptions().transform(roundedCorners)).into(imageView);

            binding.imgCallType.setImageResource(CallLogUtils.getIconForType(recentCall.type));

            // The call button uses a listener with no CallAction for both tap and long press,
            // unlike the quick-action buttons below, each of which carries one.
            binding.btnCall.setOnClickListener(new RecentRowClickListener(this, recentCall, null));
            binding.btnCall.setOnLongClickListener(new RecentRowClickListener(this, recentCall, null));

            QuickActionBinding quickAction = binding.includeQuickAction;

            MaterialButton whatsapp = quickAction.btnWhatsapp;
            Intrinsics.checkNotNullExpressionValue(whatsapp, "btnWhatsapp");
            // A WhatsApp button is shown only when the remote WhatsApp switch is on and the app is
            // installed.
            boolean showWhatsapp = this.remoteConfig.isWhatsappEnabled() && ((Boolean) this.whatsappInstalled.getValue()).booleanValue();
            // Visibility is set on every bind in both directions, because a recycled holder would
            // otherwise keep the previous row's state.
            whatsapp.setVisibility(showWhatsapp ? View.VISIBLE : View.GONE);

            MaterialButton whatsappBusiness = quickAction.btnWhatsappBusiness;
            Intrinsics.checkNotNullExpressionValue(whatsappBusiness, "btnWhatsappBusiness");
            // The Business button uses the same remote switch as the WhatsApp one but its own
            // install check.
            boolean showWhatsappBusiness = this.remoteConfig.isWhatsappEnabled() && ((Boolean) this.whatsappBusinessInstalled.getValue()).booleanValue();
            whatsappBusiness.setVisibility(showWhatsappBusiness ? View.VISIBLE : View.GONE);
            // The phone number is formatted with the lazy default country code, so the first bound
            // call row triggers that lookup.
            binding.txtPhoneNumber.setText(TextFormatter.formatPhoneNumber(recentCall.phoneNumber, (String) this.defaultCountryCode.getValue()));

            quickAction.btnAddContact.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.OPEN_OR_ADD_CONTACT));
            quickAction.btnMessage.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.SEND_MESSAGE));
            quickAction.btnDelete.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.DELETE));
            quickAction.btnDetails.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.DETAILS));
            MaterialButton block = quickAction.btnBlock;
            Intrinsics.checkNotNullExpressionValue(block, "btnBlock");
            // Block is visible only when Dispatcher.canBlockNumbers() is true; its click listener
            // below is set either way.
            ViewVisibility.showIf(block, Dispatcher.canBlockNumbers());

            quickAction.btnBlock.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.BLOCK));
            quickAction.btnVideoCall.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.VIDEO_CALL));
            quickAction.btnWhatsapp.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.WHATSAPP));
            quickAction.btnWhatsappBusiness.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.WHATSAPP_BUSINESS));
            quickAction.btnShare.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.SHARE));

            // The same Block button changes meaning by icon only: a call logged as BLOCKED_TYPE
            // shows the unblock icon, and the listener still passes CallAction.BLOCK. Both
            // branches run on each bind so recycled holders never keep the old icon.
            if (CallLog.Calls.BLOCKED_TYPE == recentCall.type) {
                quickAction.btnBlock.setIconResource(R.drawable.ic_number_unblock);
            } else {
                quickAction.btnBlock.setIconResource(R.drawable.ic_call_block);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Maps the raw view type back to a ViewType by scanning values(). A number that matches no
        // entry leaves type null.
        Integer id = viewType;
        ViewType type = null;
        for (ViewType candidate : ViewType.values()) {
            if (id != null && candidate.viewType == id.intValue()) {
                type = candidate;
                break;
            }
        }
        // the type with ordinal 2 is the date header; everything else is a call row
        if (type == null || type != ViewType.DATE_HEADER) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.holder_recent, viewGroup, false);
            // lookupId always holds the id being looked up, so the exception below names the first view
            // that is missing.
            int lookupId = R.id.btnCall;

            // Required views are looked up one at a time in nested checks. The first null falls
            // through to the throw at the end.
            FloatingActionButton btnCall = ViewFinder.findChildViewById(itemView, lookupId);
            if (btnCall != null) {
                lookupId = R.id.btnCallWrapper;

                FrameLayout btnCallWrapper = ViewFinder.findChildViewById(itemView, lookupId);
                if (btnCallWrapper != null) {
                    lookupId = R.id.card_container;

                    FrameLayout cardContainer = ViewFinder.findChildViewById(itemView, lookupId);
                    if (cardContainer != null) {
                        lookupId = R.id.expand_view;

                        LinearLayout expandView = ViewFinder.findChildViewById(itemView, lookupId);
                        if (expandView != null) {
                            lookupId = R.id.imgCallType;

                            ShapeableImageView imgCallType = ViewFinder.findChildViewById(itemView, lookupId);
                            if (imgCallType != null) {
                                lookupId = R.id.imgThumbContact;

                                ShapeableImageView imgThumbContact = ViewFinder.findChildViewById(itemView, lookupId);
                                if (imgThumbContact != null) {
                                    lookupId = R.id.imgThumbContactWrapper;

                                    FrameLayout imgThumbContactWrapper = ViewFinder.findChildViewById(itemView, lookupId);
                                    if (imgThumbContactWrapper != null) {
                                        lookupId = R.id.includeQuickAction;
                                        View includeQuickAction = ViewFinder.findChildViewById(itemView, lookupId);
                                        if (includeQuickAction != null) {
                                            // The included quick-action layout gets its own
                                            // QuickActionBinding before the next lookup.
                                            QuickActionBinding quickActionView = QuickActionBinding.bind(includeQuickAction);
                                            lookupId = R.id.list_item_fg;

                                            View listItemFg = ViewFinder.findChildViewById(itemView, lookupId);
                                            if (listItemFg != null) {
                                                // The inflated root is cast to FrameLayout and
                                                // passed twice to the binding: as the root and for a
                                                // second field.
                                                FrameLayout cellRoot = (FrameLayout) itemView;
                                                lookupId = R.id.scale_container;

                                                RelativeLayout scaleContainer = ViewFinder.findChildViewById(itemView, lookupId);
                                                if (scaleContainer != null) {
                                                    lookupId = R.id.txtPhoneNumber;

                                                    MaterialTextView txtPhoneNumber = ViewFinder.findChildViewById(itemView, lookupId);
                                                    if (txtPhoneNumber != null) {
                                                        lookupId = R.id.txtRecentDetail;

                                                        MaterialTextView txtRecentDetail = ViewFinder.findChildViewById(itemView, lookupId);
                                                        if (txtRecentDetail != null) {
                                                            lookupId = R.id.txtRecentDetail2;

                                                            MaterialTextView txtRecentDetail2 = ViewFinder.findChildViewById(itemView, lookupId);
                                                            if (txtRecentDetail2 != null) {
                                                                lookupId = R.id.txtRecentName;

                                                                MaterialTextView txtRecentName = ViewFinder.findChildViewById(itemView, lookupId);
                                                                if (txtRecentName != null) {
                                                                    HolderRecentBinding holderBinding = new HolderRecentBinding(cellRoot, btnCall, btnCallWrapper, cardContainer, expandView, imgCallType, imgThumbContact, imgThumbContactWrapper, quickActionView, listItemFg, cellRoot, scaleContainer, txtPhoneNumber, txtRecentDetail, txtRecentDetail2, txtRecentName);
                                                                    return new RecentViewHolder(holderBinding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns lookupId into the
            // resource name for the message.
            throw new NullPointerException(("Missing required view with ID: ".concat(itemView.getResources().getResourceName(lookupId))));
        }
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Date header rows get their binding from DateHeaderViewHolder.inflateBinding, using the
        // parent's context.
        DateHeaderBinding dateHeaderBinding = DateHeaderViewHolder.inflateBinding(context, viewGroup);
        return new DateHeaderViewHolder(dateHeaderBinding);
    }

    /**
     * This id and those of the two overrides below are among the views onCreateViewHolder
     * requires, so every call-row holder contains them.
     */
    @Override
    public int getContentId() {
        return R.id.card_container;
    }

    @Override
    public int getIndicatorId() {
        return R.id.expand_view;
    }

    @Override
    public int getOverlayId() {
        return R.id.list_item_fg;
    }

    /**
     * Returns "" for a negative position or an empty list. Otherwise it returns the today string
     * for a call made today, or the date in the configured format. Positions must be below
     * getItemCount().
     */
    public final String dateLabelAt(int position) {
        String label;
        if (position < 0 || getItemCount() <= 0) {
            label = "";
        } else {
            RecentCall recentCall = getCurrentList().get(position);
            // date holds seconds and is widened to long before multiplying by 1000, since for
            // example 1,700,000,000 × 1000 would overflow an int.
            if (DateUtils.isToday(((long) recentCall.date) * 1000)) {
                label = this.context.getString(R.string.today);
            } else {
                int date = recentCall.date;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Other days follow the user's date format.
                label = CallLogUtils.formatDate(date, PreferencesHelper.getConfig(context).getDateFormat(), null);
            }
        }

        Intrinsics.checkNotNullExpressionValue(label, "if (position >= 0 && ite…      }\n        } else \"\"");

        return label;
    }

    /**
     * True only for an in-range position whose item has a non-null header. Out-of-range positions
     * such as -1 count as non-headers, which lets isSectionHeader handle position 0.
     */
    public final boolean isHeader(int position) {
        return ((0 > position || position >= getItemCount()) || getCurrentList().get(position).header == null) ? false : true;
    }

    @Override
    public int getItemViewType(int position) {
        // Emits the two ViewType codes that onCreateViewHolder maps back to a kind of row.
        return !isHeader(position) ? ViewType.CALL.viewType : ViewType.DATE_HEADER.viewType;
    }

    @Override
    public boolean isSectionHeader(int position) {
        // A call row starts a section when the item before it is not a header item and it is
        // either first or has a different date label. Example: labels today, today, other day give
        // true only at positions 0 and 2. A row directly after a header item gives false.
        if (position < 0 || isHeader(position)) {
            return false;
        }
        int previous = position - 1;
        return !isHeader(previous) && (position == 0 || !Intrinsics.areEqual(dateLabelAt(position), dateLabelAt(previous)));
    }

    /**
     * Abstract hooks for the concrete adapter; the row listeners above receive this adapter along
     * with the row's RecentCall.
     */
    public abstract void onCallButton(RecentCall recentCall, boolean callNow);

    public abstract void onQuickAction(RecentCall recentCall, CallAction action);
}
