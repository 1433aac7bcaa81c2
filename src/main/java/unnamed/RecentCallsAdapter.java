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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.ContactItem;
import com.lanlador.call.dialer.model.ViewType;
import com.lanlador.call.dialer.view.ui.fragments.RecentCallActions;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

/**
 * List adapter for the recent-calls screen. Each item is either a date header row (non-null
 * header) or a call row. It also tells the sticky header decoration where date sections begin and
 * what they are called.
 */
public abstract class RecentCallsAdapter extends ExpandableSwipeAdapter<RecentCall, RecyclerView.ViewHolder>
        implements StickyHeaderDecoration.SectionProvider {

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
    public void n(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof DateHeaderViewHolder) {
            DateHeaderViewHolder headerHolder = (DateHeaderViewHolder) viewHolder;
        }
    }

    @Override
    public void o(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterNotNull(viewHolder, "holder");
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
    public CharSequence getSectionTitle(int i2) {
        // A header row takes the label of the row before it. A header at position 0 becomes -1,
        // which yields an empty title.
        if (isHeader(i2)) {
            i2--;
        }
        return (CharSequence) this.dateLabelAt(i2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        Intrinsics.checkParameterNotNull(viewHolder, "holder");
        // The item is fetched before the holder type is checked, so both row kinds share one
        // lookup. Header rows bind only their header and stop.
        final RecentCall recentCall = (RecentCall) this.differ.currentList.get(i2);
        if (viewHolder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) viewHolder).bind(recentCall.header);
            return;
        }
        if (viewHolder instanceof RecentViewHolder) {
            RecentViewHolder holder = (RecentViewHolder) viewHolder;
            // The base adapter binds first, before this row's own content is set.
            super.onBindViewHolder(viewHolder, i2);
            Intrinsics.checkExpressionNotNull(recentCall, "recentCall");

            // This cast needs the concrete adapter to be a RecentCallActions; any other subclass
            // fails here with ClassCastException.
            final RecentCallActions actions = (RecentCallActions) this;
            final String phone = recentCall.phoneNumber;
            Intrinsics.checkParameterNotNull(phone, "phoneNumber");
            CallLogViewModel callLogViewModel = actions.fragment.getCallLogViewModel();
            // Without a view model no lookup happens, and the row shows the name and photo stored
            // with the call.
            final CallLogViewModel.ContactInfo resolved = callLogViewModel != null ? callLogViewModel.findContact(phone) : null;
            Intrinsics.checkParameterNotNull(recentCall, "recentCall");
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
            if (actions.fragment.searchQuery.length() > 0 && CharSequences.contains((CharSequence) spannableString, actions.fragment.searchQuery, true)) {
                String spannableStringA = spannableString.toString();
                Intrinsics.checkExpressionNotNull(spannableStringA, "nameToShow.toString()");
                SpannableString spannableStringC = TextFormatter.highlight(spannableStringA, actions.fragment.searchQuery, ((Number) this.primaryColor.getValue()).intValue(), false, false, 12);
                SpannableString t2 = new SpannableString(spannableStringC);
                spannableString = t2;
            }
            binding.txtRecentName.setText(spannableString);

            TextView textView = binding.txtRecentDetail;
            textView.setText(CallLogUtils.formatCallTime(recentCall.date, textView.getContext()));
            textView.setTextColor(ContextColors.Api23.getColor(textView.getContext(), CallLogUtils.getCallTypeColor(recentCall.type)));

            binding.txtRecentDetail2.setText(CallLogUtils.formatDuration(recentCall.duration));

            ImageView imageView = binding.imgThumbContact;
            Context context = imageView.getContext();
            Intrinsics.checkExpressionNotNull(context, "context");

            // The placeholder is drawn from the name. It is shown while loading and also when the
            // photo fails to load.
            ThumbnailLoader thumbnailLoader = new ThumbnailLoader(context);
            Resources resources = thumbnailLoader.context.getResources();
            Bitmap bitmapB = thumbnailLoader.createPlaceholder(name);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmapB);
            BaseImageOptions baseOptions = ((ImageOptions) new ImageOptions()
                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                    .error(bitmapDrawable)).centerCrop();
            Intrinsics.checkExpressionNotNull(baseOptions, "RequestOptions()\n       \u2026            .centerCrop()");

            ImageOptions finalOptions = (ImageOptions) baseOptions;

            ImageRequest<Drawable> requestBuilder = com.bumptech.glide.Glide.with(thumbnailLoader.context).asDrawable().load(photo);
            TransitionSpec transition = new DrawableTransition();
            // 300 ms cross-fade from the placeholder to the loaded photo.
            transition.transitionFactory = new CrossFadeFactory(300, false);
            ImageRequest withTransition = ((ImageRequest) requestBuilder.transition(transition).placeholder(bitmapDrawable)).apply(finalOptions);

            // The corner radius comes from a dimension resource, so it scales with screen density.
            RoundedCornersTransform roundedCorners = new RoundedCornersTransform(thumbnailLoader.context.getResources().getDimensionPixelSize(R.dimen.rounded_corner_radius_small));
            withTransition.apply((ImageOptions) new ImageOptions().transform(roundedCorners, true)).into(imageView);

            binding.imgCallType.setImageResource(CallLogUtils.getCallTypeIcon(recentCall.type));

            // Listeners are set on every bind because holders are recycled; each one captures this
            // row's call.
            binding.btnCall.setOnClickListener(new jw0(this, recentCall, 0));
            binding.btnCall.setOnLongClickListener(new lw0(this, recentCall));

            QuickActionBinding quickAction = binding.includeQuickAction;

            MaterialButton whatsapp = (MaterialButton) quickAction.btnWhatsapp;
            Intrinsics.checkExpressionNotNull(whatsapp, "btnWhatsapp");
            // A WhatsApp button is shown only when the remote config is active and the app is
            // installed. 0 and 8 are View.VISIBLE and View.GONE.
            boolean showWa = this.remoteConfig.isActive() && ((Boolean) this.whatsappInstalled.getValue()).booleanValue();
            whatsapp.setVisibility(showWa ? 0 : 8);

            MaterialButton whatsappBiz = (MaterialButton) quickAction.btnWhatsappBusiness;
            Intrinsics.checkExpressionNotNull(whatsappBiz, "btnWhatsappBusiness");
            boolean showWaB = this.remoteConfig.isActive() && ((Boolean) this.whatsappBusinessInstalled.getValue()).booleanValue();
            whatsappBiz.setVisibility(showWaB ? 0 : 8);
            binding.txtPhoneNumber.setText(TextFormatter.formatPhoneNumber(recentCall.phoneNumber, (String) this.defaultCountryCode.getValue()));

            quickAction.btnAddContact.setOnClickListener(new iw0(this, recentCall, 0));
            quickAction.btnMessage.setOnClickListener(new jw0(this, recentCall, 1));
            quickAction.btnDelete.setOnClickListener(new kw0(this, recentCall, 1));
            quickAction.btnDetails.setOnClickListener(new hw0(this, recentCall, 0));
            MaterialButton block = (MaterialButton) quickAction.btnBlock;
            Intrinsics.checkExpressionNotNull(block, "btnBlock");
            // Hidden when the device cannot block numbers, though its listener is still set below.
            ViewExtensions.setVisible(block, Dispatcher.canBlockNumbers());

            quickAction.btnBlock.setOnClickListener(new iw0(this, recentCall, 1));
            quickAction.btnVideoCall.setOnClickListener(new jw0(this, recentCall, 2));
            quickAction.btnWhatsapp.setOnClickListener(new kw0(this, recentCall, 2));
            quickAction.btnWhatsappBusiness.setOnClickListener(new hw0(this, recentCall, 1));
            quickAction.btnShare.setOnClickListener(new kw0(this, recentCall, 0));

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
        Intrinsics.checkParameterNotNull(viewGroup, "parent");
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

            FloatingActionButton btnCall = (FloatingActionButton) ViewLookup.findChildViewById(itemView, id1);
            if (btnCall != null) {
                id1 = R.id.btnCallWrapper;

                FrameLayout btnCallWrapper = (FrameLayout) ViewLookup.findChildViewById(itemView, id1);
                if (btnCallWrapper != null) {
                    id1 = R.id.card_container;

                    FrameLayout cardContainer = (FrameLayout) ViewLookup.findChildViewById(itemView, id1);
                    if (cardContainer != null) {
                        id1 = R.id.expand_view;

                        LinearLayout expandView = (LinearLayout) ViewLookup.findChildViewById(itemView, id1);
                        if (expandView != null) {
                            id1 = R.id.imgCallType;

                            ShapeableImageView imgCallType = (ShapeableImageView) ViewLookup.findChildViewById(itemView, id1);
                            if (imgCallType != null) {
                                id1 = R.id.imgThumbContact;

                                ShapeableImageView imgThumbContact = (ShapeableImageView) ViewLookup.findChildViewById(itemView, id1);
                                if (imgThumbContact != null) {
                                    id1 = R.id.imgThumbContactWrapper;

                                    FrameLayout imgThumbContactWrapper = (FrameLayout) ViewLookup.findChildViewById(itemView, id1);
                                    if (imgThumbContactWrapper != null) {
                                        id1 = R.id.includeQuickAction;
                                        View includeQuickAction = ViewLookup.findChildViewById(itemView, id1);
                                        if (includeQuickAction != null) {
                                            QuickActionBinding quickActionView = QuickActionBinding.bind(includeQuickAction);
                                            id1 = R.id.list_item_fg;

                                            View listItemFg = ViewLookup.findChildViewById(itemView, id1);
                                            if (listItemFg != null) {
                                                // The inflated root is the cell itself and is passed
                                                // to the binding twice, as root and as cell.
                                                FrameLayout cellRoot = (FrameLayout) itemView;
                                                id1 = R.id.scale_container;

                                                RelativeLayout scaleContainer = (RelativeLayout) ViewLookup.findChildViewById(itemView, id1);
                                                if (scaleContainer != null) {
                                                    id1 = R.id.txtPhoneNumber;

                                                    MaterialTextView txtPhoneNumber = (MaterialTextView) ViewLookup.findChildViewById(itemView, id1);
                                                    if (txtPhoneNumber != null) {
                                                        id1 = R.id.txtRecentDetail;

                                                        MaterialTextView txtRecentDetail = (MaterialTextView) ViewLookup.findChildViewById(itemView, id1);
                                                        if (txtRecentDetail != null) {
                                                            id1 = R.id.txtRecentDetail2;

                                                            MaterialTextView txtRecentDetail2 = (MaterialTextView) ViewLookup.findChildViewById(itemView, id1);
                                                            if (txtRecentDetail2 != null) {
                                                                id1 = R.id.txtRecentName;

                                                                MaterialTextView txtRecentName = (MaterialTextView) ViewLookup.findChildViewById(itemView, id1);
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
        Intrinsics.checkExpressionNotNull(context, "parent.context");
        DateHeaderBinding dateHeaderBinding = DateHeaderViewHolder.inflateBinding(context, viewGroup);
        return new DateHeaderViewHolder(dateHeaderBinding);
    }

    @Override
    public int getCardContainerId() {
        return R.id.card_container;
    }

    @Override
    public int getExpandViewId() {
        return R.id.expand_view;
    }

    @Override
    public int getForegroundViewId() {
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
            RecentCall recentCall = (RecentCall) this.differ.currentList.get(i2);
            // date is in seconds and is widened to long before multiplying, since about 1.7
            // billion times 1000 overflows int.
            if (DateUtils.isToday(((long) recentCall.date) * 1000)) {
                strE = this.context.getString(R.string.today);
            } else {
                int i3 = recentCall.date;
                Context context = this.context;
                Intrinsics.checkParameterNotNull(context, "context");
                // Other days follow the user's 24-hour setting.
                strE = CallLogUtils.formatDateHeader(i3, PreferencesHelper.getConfig(context).use24HourFormat(), null);
            }
        }

        Intrinsics.checkExpressionNotNull(strE, "if (position >= 0 && ite…      }\n        } else \"\"");

        return strE;
    }

    /**
     * Positions outside 0..getItemCount()-1 are never headers.
     */
    public final boolean isHeader(int i2) {
        return ((0 > i2 || i2 >= getItemCount()) || ((RecentCall) this.differ.currentList.get(i2)).header == null) ? false : true;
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
    public boolean isSectionStart(int i2) {
        if (i2 < 0 || isHeader(i2)) {
            return false;
        }
        int i3 = i2 - 1;
        return !isHeader(i3) && (i2 == 0 || !Intrinsics.areEqual(dateLabelAt(i2), dateLabelAt(i3)));
    }

    public abstract void onBlockToggled(RecentCall recentCall, boolean z);

    public abstract void onContactResolved(RecentCall recentCall, ContactItem contactItem);
}
