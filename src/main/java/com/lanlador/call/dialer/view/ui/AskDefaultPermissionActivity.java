/*
 * Walks the user through up to three setup pages in a pager, the terms, call-default and
 * draw-overlay layouts at indexes 0 to 2, and ends with RESULT_OK once the stored flags and
 * PreferencesHelper checks leave nothing to show. onCreate inflates the binding, seeds agreedState
 * and attaches the adapter, all through lazy fields. onResume and handleDialerResult both call
 * showAppropriatePage, which either picks a page or finishes. The inner adapter inflates each
 * page, requires every child view to exist, and wires its buttons to listeners that hold this
 * activity; the call-default page also observes agreedState.
 */
package com.lanlador.call.dialer.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.layout.LockableViewPager;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;

import com.lanlador.call.dialer.databinding.PageHolder;
import com.lanlador.call.dialer.databinding.PermissionActivityBinding;
import com.lanlador.call.dialer.databinding.PermissionCallDefaultBinding;
import com.lanlador.call.dialer.databinding.PermissionDrawOverlayBinding;
import com.lanlador.call.dialer.databinding.PermissionTermsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionClickListener;
import unnamed.ClickActionListener;
import unnamed.ClickHandler;
import unnamed.DialerBaseActivity;
import unnamed.PermissionClickListener;
import unnamed.PreferencesHelper;
import unnamed.UiUpdateConsumer;
import unnamed.ViewFinder;

public final class AskDefaultPermissionActivity extends DialerBaseActivity {

    /**
     * Pager index of the terms page, which showAppropriatePage selects whenever the agree_terms
     * flag is false.
     */
    public static final int DEFAULT_PAGE = 0;
    /**
     * Inflates the activity layout once, on the first getBinding() call, with no parent. The root
     * must be a ConstraintLayout that holds a LockableViewPager with id layoutContainer.
     * LazyKt.lazy with no mode is synchronized, so inflation runs at most once even if several
     * threads ask for it.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            View view = getLayoutInflater().inflate(R.layout.activity_ask_default_permission, null, false);
            // This id is used only to name the resource in the exception below when the pager is
            // absent.
            int layoutContainerId = R.id.layoutContainer;
            LockableViewPager layoutContainer = (LockableViewPager) ViewFinder.findChildViewById(view, R.id.layoutContainer);
            if (layoutContainer != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new PermissionActivityBinding(constraintLayout, layoutContainer);
            }
            // A missing pager fails at once, and the message carries the full resource name in
            // package:type/entry form.
            String resourceName = view.getResources().getResourceName(layoutContainerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    /**
     * Created on first use in onCreate. The adapter keeps this activity as its inflation context,
     * and through the inner-class link it also reaches pageLayouts and agreedState.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new PermissionPagerAdapter(AskDefaultPermissionActivity.this);
        }
    });
    /**
     * Holds no value until onCreate sets it to isRefuseForDefault(). handleDialerResult later sets
     * it to TRUE on a null result. Every call-default page the adapter builds observes it through
     * a UiUpdateConsumer tied to this activity's lifecycle.
     */
    public final MutableLiveData<Boolean> agreedState = new MutableLiveData<>();
    /**
     * Read once, on first use in showAppropriatePage, from a boolean launch extra that defaults to
     * false. When it is true, the call-default page is shown even if a refusal is stored.
     */
    public final Lazy startedFromDefault = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return AskDefaultPermissionActivity.this.getIntent().getBooleanExtra("", false);
        }
    });
    /**
     * The index is the page position passed to setCurrentItem: 0 is terms, 1 is call default, 2 is
     * draw overlay. A new entry here also needs its own branch in instantiateItem().
     */
    public final Integer[] pageLayouts = {R.layout.permission_terms, R.layout.permission_call_default, R.layout.permission_draw_overlay};


    /**
     * Builds each page on demand. The key object for a page is its root view, which destroyItem()
     * removes and isViewFromObject() compares.
     */
    public final class PermissionPagerAdapter extends PagerAdapter {
        /**
         * Used only as the Context for LayoutInflater in instantiateItem.
         */
        public final DialerBaseActivity activity;

        public PermissionPagerAdapter(DialerBaseActivity activity) {
            // A null activity throws here, so the inflation context is never null later.
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkNotNullParameter(object, "object");
            // The object is the root view that instantiateItem() added, so removing it undoes it.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Follows pageLayouts, so the pager offers exactly three positions, 0 to 2.
            return AskDefaultPermissionActivity.this.pageLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PageHolder pageHolder;
            // Inflated with the container so it gets layout params, but not attached. Attaching
            // happens once, below, after the required views are checked. An index past the end of
            // pageLayouts throws here, before any branch runs.
            View layout = LayoutInflater.from(this.activity).inflate(AskDefaultPermissionActivity.this.pageLayouts[position], container, false);
            // Terms page. Each child in this chain is required, and the first one missing throws a
            // NullPointerException naming its resource. A layout edit that drops or renames an id
            // therefore fails when the page is first built, not later when a click arrives.
            if (position == 0) {
                View btnAgree = ViewFinder.findChildViewById(layout, R.id.btn_agree);
                int btnAgreeId = R.id.btn_agree;
                if (btnAgree != null) {
                    int imgTermsTrustId = R.id.img_permission_terms_trust;
                    ShapeableImageView imgTermsTrust = (ShapeableImageView) ViewFinder.findChildViewById(layout, R.id.img_permission_terms_trust);
                    if (imgTermsTrust != null) {
                        int txtAppTitleId = R.id.txt_app_title;
                        MaterialTextView txtAppTitle = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_app_title);
                        if (txtAppTitle != null) {
                            int txtScreenPrivacyId = R.id.txt_screen_privacy;
                            MaterialTextView txtScreenPrivacy = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_screen_privacy);
                            if (txtScreenPrivacy != null) {
                                int txtScreenPrivacyTitleId = R.id.txt_screen_privacy_title;
                                MaterialTextView txtScreenPrivacyTitle = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_screen_privacy_title);
                                if (txtScreenPrivacyTitle != null) {
                                    int txtScreenTitleId = R.id.txt_screen_title;
                                    MaterialTextView txtScreenTitle = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_screen_title);
                                    if (txtScreenTitle != null) {
                                        pageHolder = new PermissionTermsBinding((ConstraintLayout) layout, (MaterialButton) btnAgree, imgTermsTrust, txtAppTitle, txtScreenPrivacy, txtScreenPrivacyTitle, txtScreenTitle);
                                        // Only the agree button gets a listener on this page; the
                                        // listener receives both the adapter and the activity.
                                        btnAgree.setOnClickListener(new ActionClickListener(this, AskDefaultPermissionActivity.this));
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtScreenTitleId)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtScreenPrivacyTitleId)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtScreenPrivacyId)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtAppTitleId)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(imgTermsTrustId)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(btnAgreeId)));
                }
            } else {
                // Shared by the call-default and draw-overlay branches, since both layouts must
                // contain btn_skip.
                int btnSkipId = R.id.btn_skip;
                // Call-default page. The cast in the binding requires its root to be a
                // NestedScrollView.
                if (position == 1) {
                    View btnSetAs = ViewFinder.findChildViewById(layout, R.id.btn_set_as);
                    int btnSetAsId = R.id.btn_set_as;
                    if (btnSetAs != null) {
                        View btnSkip = ViewFinder.findChildViewById(layout, R.id.btn_skip);
                        if (btnSkip != null) {
                            int imgCallDefaultId = R.id.img_permission_call_default;
                            ShapeableImageView imgCallDefault = (ShapeableImageView) ViewFinder.findChildViewById(layout, R.id.img_permission_call_default);
                            if (imgCallDefault != null) {
                                int txtAppTitleId = R.id.txt_app_title;
                                MaterialTextView txtAppTitle = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_app_title);
                                if (txtAppTitle != null) {
                                    int txtCallDefaultId = R.id.txt_call_default;
                                    MaterialTextView txtCallDefault = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_call_default);
                                    if (txtCallDefault != null) {
                                        int txtPhoneDefaultTitleId = R.id.txt_phone_default_title;
                                        MaterialTextView txtPhoneDefaultTitle = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_phone_default_title);
                                        if (txtPhoneDefaultTitle != null) {
                                            PermissionCallDefaultBinding callDefaultBinding = new PermissionCallDefaultBinding((NestedScrollView) layout, (MaterialButton) btnSetAs, (MaterialButton) btnSkip, imgCallDefault, txtAppTitle, txtCallDefault, txtPhoneDefaultTitle);
                                            // Both buttons use the same listener type, told apart
                                            // only by the int passed in: 0 for set-as and 1 for
                                            // skip.
                                            btnSetAs.setOnClickListener(new PermissionClickListener(AskDefaultPermissionActivity.this, 0));
                                            btnSkip.setOnClickListener(new PermissionClickListener(AskDefaultPermissionActivity.this, 1));
                                            // Every build of this page adds another observer, tied
                                            // to the activity's lifecycle. LiveData hands the
                                            // current value to each observer once the activity is
                                            // started, so a new page first shows the value seeded
                                            // in onCreate.
                                            AskDefaultPermissionActivity.this.agreedState.observe(AskDefaultPermissionActivity.this, new UiUpdateConsumer(callDefaultBinding));
                                            pageHolder = callDefaultBinding;
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtPhoneDefaultTitleId)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtCallDefaultId)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtAppTitleId)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(imgCallDefaultId)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(btnSkipId)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(btnSetAsId)));
                    }
                } else if (position == 2) {
                    View btnSetAs = ViewFinder.findChildViewById(layout, R.id.btn_set_as);
                    int btnSetAsId = R.id.btn_set_as;
                    if (btnSetAs != null) {
                        View btnSkip = ViewFinder.findChildViewById(layout, R.id.btn_skip);
                        if (btnSkip != null) {
                            int groupExceptSwitchId = R.id.groupExceptSwitch;
                            Group group = (Group) ViewFinder.findChildViewById(layout, R.id.groupExceptSwitch);
                            if (group != null) {
                                int imgOverlayIconId = R.id.img_permission_display_overlay_icon;
                                ShapeableImageView imgOverlayIcon = (ShapeableImageView) ViewFinder.findChildViewById(layout, R.id.img_permission_display_overlay_icon);
                                if (imgOverlayIcon != null) {
                                    int switchExampleId = R.id.switchExampleDisplayOverlay;
                                    SwitchMaterial switchExample = (SwitchMaterial) ViewFinder.findChildViewById(layout, R.id.switchExampleDisplayOverlay);
                                    if (switchExample != null) {
                                        int txtAppTitleId = R.id.txt_app_title;
                                        MaterialTextView txtAppTitle = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_app_title);
                                        if (txtAppTitle != null) {
                                            int txtCallDefaultId = R.id.txt_call_default;
                                            MaterialTextView txtCallDefault = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txt_call_default);
                                            if (txtCallDefault != null) {
                                                int txtHintId = R.id.txtHintForDisplayOverlay;
                                                MaterialTextView txtHint = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.txtHintForDisplayOverlay);
                                                if (txtHint != null) {
                                                    int wrapperElementId = R.id.wrapperElement;
                                                    ConstraintLayout wrapperElement = (ConstraintLayout) ViewFinder.findChildViewById(layout, R.id.wrapperElement);
                                                    if (wrapperElement != null) {
                                                        PermissionDrawOverlayBinding overlayBinding = new PermissionDrawOverlayBinding((NestedScrollView) layout, (MaterialButton) btnSetAs, (MaterialButton) btnSkip, group, imgOverlayIcon, switchExample, txtAppTitle, txtCallDefault, txtHint, wrapperElement);
                                                        // Skip goes to a ClickActionListener that holds the
                                                        // adapter and the activity. Set-as goes to a
                                                        // ClickHandler that also receives this page's
                                                        // binding.
                                                        btnSkip.setOnClickListener(new ClickActionListener(this, AskDefaultPermissionActivity.this));
                                                        btnSetAs.setOnClickListener(new ClickHandler(AskDefaultPermissionActivity.this, overlayBinding, this));
                                                        pageHolder = overlayBinding;
                                                    } else {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(wrapperElementId)));
                                                    }
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtHintId)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtCallDefaultId)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(txtAppTitleId)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(switchExampleId)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(imgOverlayIconId)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(groupExceptSwitchId)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(btnSkipId)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(btnSetAsId)));
                    }
                } else {
                    // Reached only if pageLayouts grows past the three positions handled above.
                    // That inflated view is then returned without being added to the container.
                    pageHolder = null;
                }
            }
            // The holder's root is what gets added and returned, so the key matches what
            // destroyItem() removes and isViewFromObject() compares.
            if (pageHolder != null) {
                container.addView(pageHolder.getRoot());
            }
            if (pageHolder != null) {
                layout = pageHolder.getRoot();
            } else {
                Intrinsics.checkNotNullExpressionValue(layout, "layout");
            }
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(object, "object");
            // A view belongs to a page when Intrinsics.areEqual(view, object) holds, and
            // instantiateItem() returns the page root as that object.
            return Intrinsics.areEqual(view, object);
        }
    }

    @Override
    public void handleDialerResult(ActivityResult activityResult) {
        // A non-null result re-runs the page choice, as onResume does. A null result instead
        // pushes TRUE into agreedState, which reaches every call-default page observing it.
        if (activityResult != null) {
            showAppropriatePage();
        } else {
            this.agreedState.setValue(Boolean.TRUE);
        }
    }

    public final PermissionActivityBinding getBinding() {
        return (PermissionActivityBinding) this.bindingLazy.getValue();
    }

    /**
     * Decision order, traced. If terms are not agreed, page 0. If agreed and isDefaultDialer is
     * true, refuse_for_default is cleared; the activity then finishes when hasOverlayPermission is
     * true or refuse_for_floating is set, otherwise page 2. If agreed but not default, it finishes
     * when isRefuseForDefault() is true and the launch extra is false, otherwise page 1. Example:
     * agree_terms true, not default, refusal stored, extra false leads to finishWithResult(); the
     * same case with the extra true shows page 1.
     */
    public final void showAppropriatePage() {
        LockableViewPager lockableViewPager = getBinding().layoutContainer;
        // Terms come first. The flag defaults to false when nothing is stored, so page 0 wins
        // regardless of the other flags.
        if (!PreferencesHelper.getConfig(this).prefs.getBoolean("agree_terms", false)) {
            lockableViewPager.setCurrentItem(DEFAULT_PAGE);
            lockableViewPager.setVisibility(View.VISIBLE);
        } else if (PreferencesHelper.isDefaultDialer(this)) {
            // apply() commits the edit in memory at once and writes it to disk in the background.
            PreferencesHelper.getConfig(this).prefs.edit().putBoolean("refuse_for_default", false).apply();
            if (PreferencesHelper.hasOverlayPermission(this)) {
                PreferencesHelper.getConfig(this).prefs.edit().putBoolean("refuse_for_floating", false).apply();
                Intrinsics.checkNotNullExpressionValue(lockableViewPager, "it");
                // Both overlay-related finishing branches hide the pager and return RESULT_OK. A
                // stored overlay refusal therefore still counts as success to the caller.
                lockableViewPager.setVisibility(View.GONE);
                finishWithResult();
            } else if (PreferencesHelper.getConfig(this).prefs.getBoolean("refuse_for_floating", false)) {
                Intrinsics.checkNotNullExpressionValue(lockableViewPager, "it");
                lockableViewPager.setVisibility(View.GONE);
                finishWithResult();
            } else {
                Intrinsics.checkNotNullExpressionValue(lockableViewPager, "it");
                lockableViewPager.setVisibility(View.VISIBLE);
                // Page 2 is reached only when isDefaultDialer is true, hasOverlayPermission is
                // false and refuse_for_floating is not set.
                lockableViewPager.setCurrentItem(2);
            }
        } else if (PreferencesHelper.getConfig(this).isRefuseForDefault() && !((Boolean) this.startedFromDefault.getValue()).booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(lockableViewPager, "it");
            lockableViewPager.setVisibility(View.GONE);
            finishWithResult();
        } else {
            lockableViewPager.setCurrentItem(1);
            lockableViewPager.setVisibility(View.VISIBLE);
        }
    }

    public final void finishWithResult() {
        // RESULT_OK is the only code this class sets itself. SplashActivity opens MainActivity
        // only when it receives this code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding() call inflates the layout here, after the base onCreate has run.
        setContentView(getBinding().root);
        // Seeded before the adapter is attached, so a call-default page observes a set value as
        // soon as it is built.
        this.agreedState.setValue(PreferencesHelper.getConfig(this).isRefuseForDefault());
        // The lock is set before the adapter is attached. In this class, pages change only through
        // setCurrentItem in showAppropriatePage.
        getBinding().layoutContainer.setSwipeLocked(true);
        getBinding().layoutContainer.setAdapter((PermissionPagerAdapter) this.adapterLazy.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this activity re-reads the stored flags. onCreate
        // has attached the adapter before the first resume, so setCurrentItem has pages to select.
        showAppropriatePage();
    }
}
