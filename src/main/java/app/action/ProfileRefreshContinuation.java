/*
 * Coroutine step that redraws the profile page from a UserInfo value. invoke hands that value to
 * create, which stores it in userInfo on a fresh instance and runs invokeSuspend on it. The body
 * picks one of three layouts, for WeChat login, mobile login or neither. Each layout sets the
 * avatar, the name text, the click actions on three views and the visibility of the exit and
 * logout entries. A second step then sets the VIP tip text and one extra view from the is_vip
 * flag. A null userInfo leaves the page untouched. Every binding access reads
 * fragment.mDataBinding again, and throw null follows whenever it is null.
 */
package app.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.hidden.databinding.FragmentMyBinding;
import com.landeno.rjyczj.hidden.ui.main.MyFragment;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ProfileRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read as UserInfo in invokeSuspend; it may be null, in which case the
     * body does nothing.
     */
    public Object userInfo;
    public final MyFragment fragment;

    public ProfileRefreshContinuation(MyFragment myFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = myFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ProfileRefreshContinuation viewModelObserverImpl = new ProfileRefreshContinuation(this.fragment, continuation);
        viewModelObserverImpl.userInfo = obj;
        return viewModelObserverImpl;
    }

    public final Object invoke(Object obj, Object obj2) {
        ProfileRefreshContinuation viewModelObserverImpl = (ProfileRefreshContinuation) create((UserInfo) obj, (Continuation) obj2);
        Unit companion = Unit.INSTANCE;
        viewModelObserverImpl.invokeSuspend(companion);
        return companion;
    }

    public final Object invokeSuspend(Object obj) {
        UserInfo userInfo = (UserInfo) this.userInfo;
        MyFragment fragment = this.fragment;
        if (userInfo != null) {
            // WeChat login is tested before mobile login, so a user for whom both checks hold gets
            // the WeChat layout.
            if (userInfo.isWechatLogin()) {
                // The avatar comes from the user's remote head image URL and is cropped to a
                // circle. The other two layouts load a fixed image without cropping.
                RequestBuilder<Drawable> request = Glide.with(fragment.requireContext())
                        .load(userInfo.getHead_img_url()).circleCrop();
                FragmentMyBinding binding = fragment.mDataBinding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                request.into(binding.mustHeadIv);
                FragmentMyBinding binding1 = fragment.mDataBinding;
                if (binding1 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                String nickname = userInfo.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
                // A null nickname is treated as empty. An empty nickname is replaced by a fixed
                // prefix followed by the user id, so id 42 shows the prefix plus 42.
                String name = nickname.length() == 0 ? "\u7528\u6237" + userInfo.getId() : nickname;
                binding1.userNameTv.setText(name);
                FragmentMyBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                // Each login kind binds its own click actions; the numeric codes select the action
                // inside MyFragmentClickHandler.
                ViewUtils.setClick(binding2.mustHeadIv, new MyFragmentClickHandler(fragment, 22));
                FragmentMyBinding binding3 = fragment.mDataBinding;
                if (binding3 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding3.mustLoginAny, new MyFragmentClickHandler(fragment, 23));
                FragmentMyBinding binding4 = fragment.mDataBinding;
                if (binding4 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding4.mustVipAny, new MyFragmentClickHandler(fragment, 24));
                FragmentMyBinding binding5 = fragment.mDataBinding;
                if (binding5 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.show(binding5.mustExitAny);
                FragmentMyBinding binding6 = fragment.mDataBinding;
                if (binding6 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.show(binding6.mustLogoutAny);
            } else if (userInfo.isMobileLogin()) {
                RequestBuilder<Drawable> request = Glide.with(fragment.requireContext()).load(2131231030);
                FragmentMyBinding binding = fragment.mDataBinding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                request.into(binding.mustHeadIv);
                String mobile = userInfo.getMobile();
                // When the mobile number is null the name text is not set, so the view keeps
                // whatever it showed before.
                if (mobile != null) {
                    FragmentMyBinding binding1 = fragment.mDataBinding;
                    if (binding1 == null) {
                        c.z("mDataBinding");
                        throw null;
                    }
                    // The length check runs before trimming, so a mobile of only spaces still
                    // takes the first branch and shows an empty name. An empty mobile falls back
                    // to the prefix plus the id.
                    String name = mobile.length() > 0 ? StringsKt.trim(mobile).toString() : "\u7528\u6237" + userInfo.getId();
                    binding1.userNameTv.setText(name);
                }
                FragmentMyBinding binding1 = fragment.mDataBinding;
                if (binding1 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding1.mustHeadIv, new MyFragmentClickHandler(fragment, 25));
                FragmentMyBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding2.mustLoginAny, new MyFragmentClickHandler(fragment, 26));
                FragmentMyBinding binding3 = fragment.mDataBinding;
                if (binding3 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding3.mustVipAny, new MyFragmentClickHandler(fragment, 27));
                FragmentMyBinding binding4 = fragment.mDataBinding;
                if (binding4 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.show(binding4.mustExitAny);
                FragmentMyBinding binding5 = fragment.mDataBinding;
                if (binding5 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.show(binding5.mustLogoutAny);
            } else {
                // This branch covers every user that is neither a WeChat nor a mobile login,
                // including tourists. The name becomes a fixed prompt and the exit and logout
                // entries are hidden below.
                RequestBuilder<Drawable> request = Glide.with(fragment.requireContext()).load(2131231196);
                FragmentMyBinding binding = fragment.mDataBinding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                request.into(binding.mustHeadIv);
                FragmentMyBinding binding1 = fragment.mDataBinding;
                if (binding1 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                binding1.userNameTv.setText("\u70b9\u51fb\u767b\u5f55");
                FragmentMyBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding2.mustHeadIv, new MyFragmentClickHandler(fragment, 28));
                FragmentMyBinding binding3 = fragment.mDataBinding;
                if (binding3 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding3.mustLoginAny, new MyFragmentClickHandler(fragment, 20));
                FragmentMyBinding binding4 = fragment.mDataBinding;
                if (binding4 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.setClick(binding4.mustVipAny, new MyFragmentClickHandler(fragment, 21));
                FragmentMyBinding binding5 = fragment.mDataBinding;
                if (binding5 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.hide(binding5.mustExitAny);
                FragmentMyBinding binding6 = fragment.mDataBinding;
                if (binding6 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ViewUtils.hide(binding6.mustLogoutAny);
            }
            // The VIP step runs after any of the three layouts. The first argument is is_vip(),
            // which may be null, and the second is Boolean.TRUE.
            if (c.c(userInfo.is_vip(), Boolean.TRUE)) {
                FragmentMyBinding binding = fragment.mDataBinding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                binding.vipTipTv.setText("\u5c0a\u8d35\u7684\u4f1a\u5458\u7528\u6237\u4eab\u6240\u6709\u7279\u6743");
                FragmentMyBinding binding1 = fragment.mDataBinding;
                if (binding1 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                // mustVipAny is hidden only here; the non-VIP branch below does not show it again,
                // so its visibility depends on earlier calls.
                ViewUtils.hide(binding1.mustVipAny);
                FragmentMyBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                // The view is looked up by id inside the container and may be absent; a null
                // result is skipped rather than shown or hidden.
                View view = binding2.container.findViewById(2131297555);
                if (view != null) {
                    ViewUtils.show(view);
                }
            } else {
                FragmentMyBinding binding = fragment.mDataBinding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                binding.vipTipTv.setText("\u5f00\u901a\u4f1a\u5458\u4eab\u7279\u6743");
                FragmentMyBinding binding1 = fragment.mDataBinding;
                if (binding1 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                View view = binding1.container.findViewById(2131297555);
                if (view != null) {
                    ViewUtils.hide(view);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
