package unnamed;

import android.content.Context;
import android.content.res.Resources;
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

/**
 * List adapter for the recent-calls screen. Each item is either a date header row (non-null
 * header) or a call row. It also tells the sticky header decoration where date sections begin and
 * what they are called.
 */
public abstract class RecentCallsAdapter extends ColoredHolderAdapter<RecentCall, RecyclerView.ViewHolder>
        implements StickyHeaderDecoration.SectionCallback {

    /**
     * The lazy values below are computed when first read, during the first call-row bind, and
     * reused for every later row.
     */
    public final TrackerSource remoteConfig;
    public final Lazy defaultCountryCode;
    public final Lazy primaryColor;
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

    public final class RecentViewHolder extends RecyclerView.ViewHolder {
        public final HolderRecentBinding binding;

        public RecentViewHolder(HolderRecentBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public RecentCallsAdapter(Context context, TrackerSource trackerSource) {
        super(context, RecentCallDiffCallback.INSTANCE);
        this.remoteConfig = trackerSource;
        this.defaultCountryCode = LazyKt.lazy(new DefaultCountryCodeProvider(context));
        this.primaryColor = LazyKt.lazy(new PrimaryColorProvider(context));
        this.whatsappInstalled = LazyKt.lazy(new WhatsAppInstalledProvider(context));
        this.whatsappBusinessInstalled = LazyKt.lazy(new WhatsAppBusinessInstalledProvider(context));
    }

    @Override
    public CharSequence getSectionName(int i2) {
        // A header row takes the label of the row before it. A header at position 0 becomes -1,
        // which yields an empty title.
        if (isHeader(i2)) {
            i2--;
        }
        return (CharSequence) this.dateLabelAt(i2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item is fetched before the holder type is checked, so both row kinds share one
        // lookup. Header rows bind only their header and stop.
        final RecentCall recentCall = (RecentCall) getCurrentList().get(i2);
        if (viewHolder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) viewHolder).bind(recentCall.header);
            return;
        }
        if (viewHolder instanceof RecentViewHolder) {
            RecentViewHolder holder = (RecentViewHolder) viewHolder;
            // The base adapter binds first, before this row's own content is set.
            super.onBindViewHolder(viewHolder, i2);
            Intrinsics.checkNotNullExpressionValue(recentCall, "recentCall");

            // This cast needs the concrete adapter to be a RecentCallActions; any other subclass
            // fails here with ClassCastException.
            final RecentCallActions actions = (RecentCallActions) this;
            final String phone = recentCall.phoneNumber;
            Intrinsics.checkNotNullParameter(phone, "phoneNumber");
            CallLogViewModel callLogViewModel = actions.fragment.getCallLogViewModel();
            // Without a view model no lookup happens, and the row shows the name and photo stored
            // with the call.
            final CallLogViewModel.ContactInfo resolved = callLogViewModel != null ? callLogViewModel.findContact(phone) : null;
            Intrinsics.checkNotNullParameter(recentCall, "recentCall");
            HolderRecentBinding binding = holder.binding;

            // Name and photo fall back independently, so a matched contact with a name but no
            // photo still shows the call's stored photo.
            String name;
            if (resolved == null || (name = resolved.name) == null) {
                name = recentCall.name;
            }

            String photo;
            if (resolved == null || (photo = resolved.photoUri) == null) {
                photo = recentCall.photoUri;
            }

            SpannableString spannableString = new SpannableString(name);
            // The count covers the grouped calls plus this row's own call, so two grouped calls
            // show " (3)".
            if (!recentCall.groupedCalls.isEmpty()) {
                String suffix = " (" + (recentCall.groupedCalls.size() + 1) + ")";
                SpannableString t = new SpannableString(spannableString + suffix);
                spannableString = t;
            }

            // Highlighting runs only for a non-empty query found case-insensitively in the shown
            // text, and that text includes the count suffix.
            if (actions.fragment.searchText.length() > 0 && StringsKt.contains((CharSequence) spannableString, actions.fragment.searchText, true)) {
                String spannableStringA = spannableString.toString();
                Intrinsics.checkNotNullExpressionValue(spannableStringA, "nameToShow.toString()");
                CharSequence spannableStringC = HighlightKt.highlightMatch(spannableStringA, actions.fragment.searchText, ((Number) this.primaryColor.getValue()).intValue());
                SpannableString t2 = new SpannableString(spannableStringC);
                spannableString = t2;
            }
            binding.txtRecentName.setText(spannableString);

            TextView textView = binding.txtRecentDetail;
            textView.setText(CallLogUtils.formatTimeOfDay(recentCall.date, textView.getContext()));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), CallLogUtils.getIndicatorColor(recentCall.type)));

            binding.txtRecentDetail2.setText(CallLogUtils.formatDuration(recentCall.duration));

            ImageView imageView = binding.imgThumbContact;
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            // The placeholder is drawn from the name. It is shown while loading and also when the
            // photo fails to load.
            LetterAvatarGenerator thumbnailLoader = new LetterAvatarGenerator(context);
            Resources resources = thumbnailLoader.context.getResources();
            Bitmap bitmapB = thumbnailLoader.createBitmap(name);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmapB);
            BaseRequestOptions baseOptions = ((RequestOptions) new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(bitmapDrawable)).centerCrop();
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       \u2026            .centerCrop()");

            RequestOptions finalOptions = (RequestOptions) baseOptions;

            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(thumbnailLoader.context).asDrawable().load(photo);
            // 300 ms cross-fade from the placeholder to the loaded photo.
            DrawableTransitionOptions transition = new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder(300).build());
            RequestBuilder withTransition = ((RequestBuilder) requestBuilder.transition(transition).placeholder(bitmapDrawable)).apply(finalOptions);

            // The corner radius comes from a dimension resource, so it scales with screen density.
            RoundedCorners roundedCorners = new RoundedCorners(thumbnailLoader.context.getResources().getDimensionPixelSize(R.dimen.rounded_corner_radius_small));
            withTransition.apply(new RequestOptions().transform(roundedCorners)).into(imageView);

            binding.imgCallType.setImageResource(CallLogUtils.getIconForType(recentCall.type));

            // Listeners are set on every bind because holders are recycled; each one captures this
            // row's call.
            binding.btnCall.setOnClickListener(new RecentRowClickListener(this, recentCall, null));
            binding.btnCall.setOnLongClickListener(new RecentRowClickListener(this, recentCall, null));

            QuickActionBinding quickAction = binding.includeQuickAction;

            MaterialButton whatsapp = (MaterialButton) quickAction.btnWhatsapp;
            Intrinsics.checkNotNullExpressionValue(whatsapp, "btnWhatsapp");
            // A WhatsApp button is shown only when the remote config is active and the app is
            // installed. 0 and 8 are View.VISIBLE and View.GONE.
            boolean showWa = this.remoteConfig.isActive() && ((Boolean) this.whatsappInstalled.getValue()).booleanValue();
            whatsapp.setVisibility(showWa ? 0 : 8);

            MaterialButton whatsappBiz = (MaterialButton) quickAction.btnWhatsappBusiness;
            Intrinsics.checkNotNullExpressionValue(whatsappBiz, "btnWhatsappBusiness");
            boolean showWaB = this.remoteConfig.isActive() && ((Boolean) this.whatsappBusinessInstalled.getValue()).booleanValue();
            whatsappBiz.setVisibility(showWaB ? 0 : 8);
            binding.txtPhoneNumber.setText(TextFormatter.formatPhoneNumber(recentCall.phoneNumber, (String) this.defaultCountryCode.getValue()));

            quickAction.btnAddContact.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.OPEN_OR_ADD_CONTACT));
            quickAction.btnMessage.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.SEND_MESSAGE));
            quickAction.btnDelete.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.DELETE));
            quickAction.btnDetails.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.DETAILS));
            MaterialButton block = (MaterialButton) quickAction.btnBlock;
            Intrinsics.checkNotNullExpressionValue(block, "btnBlock");
            // Hidden when the device cannot block numbers, though its listener is still set below.
            ViewVisibility.showIf(block, Dispatcher.canBlockNumbers());

            quickAction.btnBlock.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.BLOCK));
            quickAction.btnVideoCall.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.VIDEO_CALL));
            quickAction.btnWhatsapp.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.WHATSAPP));
            quickAction.btnWhatsappBusiness.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.WHATSAPP_BUSINESS));
            quickAction.btnShare.setOnClickListener(new RecentRowClickListener(this, recentCall, CallAction.SHARE));

            // Calls of type 6 get the unblock icon; every other type gets the block icon.
            if (6 == recentCall.type) {
                ((MaterialButton) quickAction.btnBlock).setIconResource(R.drawable.ic_number_unblock);
            } else {
                ((MaterialButton) quickAction.btnBlock).setIconResource(R.drawable.ic_call_block);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Integer id = i2;
        ViewType type = null;
        // Takes the first ViewType whose code equals the requested one. An unknown code leaves
        // type null and yields a call row.
        for (ViewType candidate : ViewType.values()) {
            if (id != null && candidate.viewType == id.intValue()) {
                type = candidate;
                break;
            }
        }
        // the type with ordinal 2 is the date header; everything else is a call row
        if (type == null || type.ordinal() != 2) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.holder_recent, viewGroup, false);
            // id1 always holds the id being looked up, so the exception below names the first view
            // that is missing.
            int id1 = R.id.btnCall;

            FloatingActionButton btnCall = (FloatingActionButton) ViewFinder.findChildViewById(itemView, id1);
            if (btnCall != null) {
                id1 = R.id.btnCallWrapper;

                FrameLayout btnCallWrapper = (FrameLayout) ViewFinder.findChildViewById(itemView, id1);
                if (btnCallWrapper != null) {
                    id1 = R.id.card_container;

                    FrameLayout cardContainer = (FrameLayout) ViewFinder.findChildViewById(itemView, id1);
                    if (cardContainer != null) {
                        id1 = R.id.expand_view;

                        LinearLayout expandView = (LinearLayout) ViewFinder.findChildViewById(itemView, id1);
                        if (expandView != null) {
                            id1 = R.id.imgCallType;

                            ShapeableImageView imgCallType = (ShapeableImageView) ViewFinder.findChildViewById(itemView, id1);
                            if (imgCallType != null) {
                                id1 = R.id.imgThumbContact;

                                ShapeableImageView imgThumbContact = (ShapeableImageView) ViewFinder.findChildViewById(itemView, id1);
                                if (imgThumbContact != null) {
                                    id1 = R.id.imgThumbContactWrapper;

                                    FrameLayout imgThumbContactWrapper = (FrameLayout) ViewFinder.findChildViewById(itemView, id1);
                                    if (imgThumbContactWrapper != null) {
                                        id1 = R.id.includeQuickAction;
                                        View includeQuickAction = ViewFinder.findChildViewById(itemView, id1);
                                        if (includeQuickAction != null) {
                                            QuickActionBinding quickActionView = QuickActionBinding.bind(includeQuickAction);
                                            id1 = R.id.list_item_fg;

                                            View listItemFg = ViewFinder.findChildViewById(itemView, id1);
                                            if (listItemFg != null) {
                                                // The inflated root is the cell itself and is passed
                                                // to the binding twice, as root and as cell.
                                                FrameLayout cellRoot = (FrameLayout) itemView;
                                                id1 = R.id.scale_container;

                                                RelativeLayout scaleContainer = (RelativeLayout) ViewFinder.findChildViewById(itemView, id1);
                                                if (scaleContainer != null) {
                                                    id1 = R.id.txtPhoneNumber;

                                                    MaterialTextView txtPhoneNumber = (MaterialTextView) ViewFinder.findChildViewById(itemView, id1);
                                                    if (txtPhoneNumber != null) {
                                                        id1 = R.id.txtRecentDetail;

                                                        MaterialTextView txtRecentDetail = (MaterialTextView) ViewFinder.findChildViewById(itemView, id1);
                                                        if (txtRecentDetail != null) {
                                                            id1 = R.id.txtRecentDetail2;

                                                            MaterialTextView txtRecentDetail2 = (MaterialTextView) ViewFinder.findChildViewById(itemView, id1);
                                                            if (txtRecentDetail2 != null) {
                                                                id1 = R.id.txtRecentName;

                                                                MaterialTextView txtRecentName = (MaterialTextView) ViewFinder.findChildViewById(itemView, id1);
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
            // Reached only when one of the lookups above returned null.
            throw new NullPointerException(("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id1))));
        }
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        DateHeaderBinding dateHeaderBinding = DateHeaderViewHolder.inflateBinding(context, viewGroup);
        return new DateHeaderViewHolder(dateHeaderBinding);
    }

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
     * Section label for a position: the localized "today" string, a formatted date, or an empty
     * string for a negative position or an empty list.
     */
    public final String dateLabelAt(int i2) {
        String strE;
        if (i2 < 0 || getItemCount() <= 0) {
            strE = "";
        } else {
            RecentCall recentCall = (RecentCall) getCurrentList().get(i2);
            // date is in seconds and is widened to long before multiplying, since about 1.7
            // billion times 1000 overflows int.
            if (DateUtils.isToday(((long) recentCall.date) * 1000)) {
                strE = this.context.getString(R.string.today);
            } else {
                int i3 = recentCall.date;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Other days follow the user's date format.
                strE = CallLogUtils.formatDate(i3, PreferencesHelper.getConfig(context).getDateFormat(), null);
            }
        }

        Intrinsics.checkNotNullExpressionValue(strE, "if (position >= 0 && ite…      }\n        } else \"\"");

        return strE;
    }

    /**
     * Positions outside 0..getItemCount()-1 are never headers.
     */
    public final boolean isHeader(int i2) {
        return ((0 > i2 || i2 >= getItemCount()) || ((RecentCall) getCurrentList().get(i2)).header == null) ? false : true;
    }

    @Override
    public int getItemViewType(int i2) {
        // Header rows use type code 10 and call rows 1; onCreateViewHolder resolves these through
        // ViewType.
        return !isHeader(i2) ? 1 : 10;
    }

    /**
     * A section starts at a call row at position 0, or at a call row whose date label differs from
     * the previous row's. Header rows and call rows right after a header never start one.
     */
    @Override
    public boolean isSectionHeader(int i2) {
        if (i2 < 0 || isHeader(i2)) {
            return false;
        }
        int i3 = i2 - 1;
        return !isHeader(i3) && (i2 == 0 || !Intrinsics.areEqual(dateLabelAt(i2), dateLabelAt(i3)));
    }

    public abstract void onBlockToggled(RecentCall recentCall, boolean z);

    public abstract void onContactResolved(RecentCall recentCall, CallAction contactItem);
}
