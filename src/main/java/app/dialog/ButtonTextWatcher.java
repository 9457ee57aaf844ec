/*
 * Reacts after each text change in one of two ways, chosen by mode. Mode 0 shows in a TextView how
 * many of 50 characters remain. Any other mode drives a PasswordFragment's 4-digit entry. It
 * redraws the slot indicators from the current length. Once four characters are present, it runs
 * the step the fragment's own mode selects, checking or saving through EntryPassword and reporting
 * through the fragment's onConfirm and onInputResult callbacks. The fragment's inputText keeps an
 * earlier accepted entry between calls, so one flow can span two full entries.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeFrameLayout;
import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.FragmentPasswordBinding;
import com.landeno.rjyczj.hidden.ui.password.PasswordFragment;

import app.dialog2.EntryPassword;
import app.util.ViewUtils;
import app.util2.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonTextWatcher implements TextWatcher {
    /**
     * Cast according to mode: a TextView when mode is 0 and a PasswordFragment for every other
     * value. A mismatched type fails with ClassCastException at the first text change.
     */
    public final Object target;
    public final int mode;

    public ButtonTextWatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int i = this.mode;
        Object value = this.target;
        switch (i) {
            case 0:
                // A null Editable does nothing. Otherwise the remaining count is 50 minus the
                // length, so 12 characters gives "38". Nothing caps the length here, so 53
                // characters would show "-3".
                if (s != null) {
                    ((TextView) value).setText(String.valueOf(50 - s.length()));
                    return;
                }
                return;
            // Every mode other than 0 lands here, including negative values.
            default:
                if (s != null) {
                    PasswordFragment passwordFragment = (PasswordFragment) value;
                    // index of the last entered digit, -1 when empty
                    int lastIndex = s.length() - 1;
                    FragmentPasswordBinding dataBind = passwordFragment.mDataBinding;
                    // mDataBinding is read again before each view access. If it is null at any of
                    // these points, the method stops with throw null, which surfaces as a
                    // NullPointerException.
                    if (dataBind != null) {
                        // All eight indicators are hidden first so each pass starts blank. Only
                        // the ones that match the current length are shown again below, which
                        // keeps deletions drawn correctly too.
                        View mustInputStroke1Any = dataBind.mustInputStroke1Any;
                        c.k(mustInputStroke1Any, "mustInputStroke1Any");
                        ViewUtils.hide(mustInputStroke1Any);
                        FragmentPasswordBinding dataBinding = passwordFragment.mDataBinding;
                        if (dataBinding == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        View mustInputStroke2Any = dataBinding.mustInputStroke2Any;
                        c.k(mustInputStroke2Any, "mustInputStroke2Any");
                        ViewUtils.hide(mustInputStroke2Any);
                        FragmentPasswordBinding dataBinding2 = passwordFragment.mDataBinding;
                        if (dataBinding2 == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        View mustInputStroke3Any = dataBinding2.mustInputStroke3Any;
                        c.k(mustInputStroke3Any, "mustInputStroke3Any");
                        ViewUtils.hide(mustInputStroke3Any);
                        FragmentPasswordBinding dataBinding3 = passwordFragment.mDataBinding;
                        if (dataBinding3 == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        View mustInputStroke4Any = dataBinding3.mustInputStroke4Any;
                        c.k(mustInputStroke4Any, "mustInputStroke4Any");
                        ViewUtils.hide(mustInputStroke4Any);
                        FragmentPasswordBinding dataBinding4 = passwordFragment.mDataBinding;
                        if (dataBinding4 == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        ShapeFrameLayout mustInputPoint1Any = dataBinding4.mustInputPoint1Any;
                        c.k(mustInputPoint1Any, "mustInputPoint1Any");
                        ViewUtils.hide(mustInputPoint1Any);
                        FragmentPasswordBinding dataBinding5 = passwordFragment.mDataBinding;
                        if (dataBinding5 == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        ShapeFrameLayout mustInputPoint2Any = dataBinding5.mustInputPoint2Any;
                        c.k(mustInputPoint2Any, "mustInputPoint2Any");
                        ViewUtils.hide(mustInputPoint2Any);
                        FragmentPasswordBinding dataBinding6 = passwordFragment.mDataBinding;
                        if (dataBinding6 == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        ShapeFrameLayout mustInputPoint3Any = dataBinding6.mustInputPoint3Any;
                        c.k(mustInputPoint3Any, "mustInputPoint3Any");
                        ViewUtils.hide(mustInputPoint3Any);
                        FragmentPasswordBinding dataBinding7 = passwordFragment.mDataBinding;
                        if (dataBinding7 == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        ShapeFrameLayout mustInputPoint4Any = dataBinding7.mustInputPoint4Any;
                        c.k(mustInputPoint4Any, "mustInputPoint4Any");
                        ViewUtils.hide(mustInputPoint4Any);
                        // Strokes mark the next slot to fill and points mark filled slots. An
                        // empty field (lastIndex -1) shows only stroke 1.
                        if (lastIndex != -1) {
                            if (lastIndex != 0) {
                                if (lastIndex != 1) {
                                    if (lastIndex != 2) {
                                        // lastIndex of 3 or more means every slot is filled, so
                                        // all four points show and no stroke does. A fifth
                                        // character looks the same as four.
                                        FragmentPasswordBinding dataBinding8 = passwordFragment.mDataBinding;
                                        if (dataBinding8 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        ShapeFrameLayout mustInputPoint1Any2 = dataBinding8.mustInputPoint1Any;
                                        c.k(mustInputPoint1Any2, "mustInputPoint1Any");
                                        ViewUtils.show(mustInputPoint1Any2);
                                        FragmentPasswordBinding dataBinding9 = passwordFragment.mDataBinding;
                                        if (dataBinding9 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        ShapeFrameLayout mustInputPoint2Any2 = dataBinding9.mustInputPoint2Any;
                                        c.k(mustInputPoint2Any2, "mustInputPoint2Any");
                                        ViewUtils.show(mustInputPoint2Any2);
                                        FragmentPasswordBinding dataBinding10 = passwordFragment.mDataBinding;
                                        if (dataBinding10 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        ShapeFrameLayout mustInputPoint3Any2 = dataBinding10.mustInputPoint3Any;
                                        c.k(mustInputPoint3Any2, "mustInputPoint3Any");
                                        ViewUtils.show(mustInputPoint3Any2);
                                        FragmentPasswordBinding dataBinding11 = passwordFragment.mDataBinding;
                                        if (dataBinding11 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        ShapeFrameLayout mustInputPoint4Any2 = dataBinding11.mustInputPoint4Any;
                                        c.k(mustInputPoint4Any2, "mustInputPoint4Any");
                                        ViewUtils.show(mustInputPoint4Any2);
                                    } else {
                                        // lastIndex 2, that is three characters, shows points 1 to
                                        // 3 and the stroke on slot 4.
                                        FragmentPasswordBinding dataBinding12 = passwordFragment.mDataBinding;
                                        if (dataBinding12 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        ShapeFrameLayout mustInputPoint1Any3 = dataBinding12.mustInputPoint1Any;
                                        c.k(mustInputPoint1Any3, "mustInputPoint1Any");
                                        ViewUtils.show(mustInputPoint1Any3);
                                        FragmentPasswordBinding dataBinding13 = passwordFragment.mDataBinding;
                                        if (dataBinding13 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        ShapeFrameLayout mustInputPoint2Any3 = dataBinding13.mustInputPoint2Any;
                                        c.k(mustInputPoint2Any3, "mustInputPoint2Any");
                                        ViewUtils.show(mustInputPoint2Any3);
                                        FragmentPasswordBinding dataBinding14 = passwordFragment.mDataBinding;
                                        if (dataBinding14 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        ShapeFrameLayout mustInputPoint3Any3 = dataBinding14.mustInputPoint3Any;
                                        c.k(mustInputPoint3Any3, "mustInputPoint3Any");
                                        ViewUtils.show(mustInputPoint3Any3);
                                        FragmentPasswordBinding dataBinding15 = passwordFragment.mDataBinding;
                                        if (dataBinding15 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        View mustInputStroke4Any2 = dataBinding15.mustInputStroke4Any;
                                        c.k(mustInputStroke4Any2, "mustInputStroke4Any");
                                        ViewUtils.show(mustInputStroke4Any2);
                                    }
                                } else {
                                    // lastIndex 1, that is two characters, shows points 1 and 2
                                    // and the stroke on slot 3.
                                    FragmentPasswordBinding dataBinding16 = passwordFragment.mDataBinding;
                                    if (dataBinding16 == null) {
                                        c.z("mDataBinding");
                                        throw null;
                                    }
                                    ShapeFrameLayout mustInputPoint1Any4 = dataBinding16.mustInputPoint1Any;
                                    c.k(mustInputPoint1Any4, "mustInputPoint1Any");
                                    ViewUtils.show(mustInputPoint1Any4);
                                    FragmentPasswordBinding dataBinding17 = passwordFragment.mDataBinding;
                                    if (dataBinding17 == null) {
                                        c.z("mDataBinding");
                                        throw null;
                                    }
                                    ShapeFrameLayout mustInputPoint2Any4 = dataBinding17.mustInputPoint2Any;
                                    c.k(mustInputPoint2Any4, "mustInputPoint2Any");
                                    ViewUtils.show(mustInputPoint2Any4);
                                    FragmentPasswordBinding dataBinding18 = passwordFragment.mDataBinding;
                                    if (dataBinding18 == null) {
                                        c.z("mDataBinding");
                                        throw null;
                                    }
                                    View mustInputStroke3Any2 = dataBinding18.mustInputStroke3Any;
                                    c.k(mustInputStroke3Any2, "mustInputStroke3Any");
                                    ViewUtils.show(mustInputStroke3Any2);
                                }
                            } else {
                                // lastIndex 0, that is one character, shows point 1 and the stroke
                                // on slot 2.
                                FragmentPasswordBinding dataBinding19 = passwordFragment.mDataBinding;
                                if (dataBinding19 == null) {
                                    c.z("mDataBinding");
                                    throw null;
                                }
                                ShapeFrameLayout mustInputPoint1Any5 = dataBinding19.mustInputPoint1Any;
                                c.k(mustInputPoint1Any5, "mustInputPoint1Any");
                                ViewUtils.show(mustInputPoint1Any5);
                                FragmentPasswordBinding dataBinding20 = passwordFragment.mDataBinding;
                                if (dataBinding20 == null) {
                                    c.z("mDataBinding");
                                    throw null;
                                }
                                View mustInputStroke2Any2 = dataBinding20.mustInputStroke2Any;
                                c.k(mustInputStroke2Any2, "mustInputStroke2Any");
                                ViewUtils.show(mustInputStroke2Any2);
                            }
                        } else {
                            FragmentPasswordBinding dataBinding21 = passwordFragment.mDataBinding;
                            if (dataBinding21 == null) {
                                c.z("mDataBinding");
                                throw null;
                            }
                            View mustInputStroke1Any2 = dataBinding21.mustInputStroke1Any;
                            c.k(mustInputStroke1Any2, "mustInputStroke1Any");
                            ViewUtils.show(mustInputStroke1Any2);
                        }
                        // Actions run only at exactly four characters. Shorter text only redraws,
                        // and longer text triggers nothing further.
                        if (s.length() == 4) {
                            // The fragment's mode picks the step, and values other than 0 to 3 do
                            // nothing. 0 stores a first entry and then checks a second one against
                            // it. 1 checks the entry. 2 checks once and then saves the following
                            // entry. 3 checks, reports, and retitles the screen.
                            int fragmentMode = passwordFragment.mode;
                            if (fragmentMode != 0) {
                                if (fragmentMode != 1) {
                                    if (fragmentMode != 2) {
                                        if (fragmentMode == 3) {
                                            String str = EntryPassword.entryPassword;
                                            // Mode 3: on success inputText takes the entry before
                                            // onConfirm runs, so the callback can read it from the
                                            // fragment. The title is then changed and the field
                                            // cleared.
                                            if (EntryPassword.checkPassword(s.toString())) {
                                                String strObj = s.toString();
                                                passwordFragment.inputText = strObj;
                                                // Each callback is optional. A null one is skipped,
                                                // and the rest of the step still runs.
                                                Function1<Object, Unit> callback = passwordFragment.onConfirm;
                                                if (callback != null) {
                                                    callback.invoke(strObj);
                                                }
                                                FragmentPasswordBinding dataBinding22 = passwordFragment.mDataBinding;
                                                if (dataBinding22 == null) {
                                                    c.z("mDataBinding");
                                                    throw null;
                                                }
                                                dataBinding22.tvTitle.setText("请设置您的4位数字密码");
                                                FragmentPasswordBinding dataBinding23 = passwordFragment.mDataBinding;
                                                if (dataBinding23 == null) {
                                                    c.z("mDataBinding");
                                                    throw null;
                                                }
                                                dataBinding23.etPassword.setText((CharSequence) null);
                                            } else {
                                                FragmentPasswordBinding dataBinding24 = passwordFragment.mDataBinding;
                                                if (dataBinding24 == null) {
                                                    c.z("mDataBinding");
                                                    throw null;
                                                }
                                                dataBinding24.etPassword.setText((CharSequence) null);
                                                ToastUtils.showFragmentToast(passwordFragment, "密码错误");
                                            }
                                        }
                                    } else if (passwordFragment.inputText.length() > 0) {
                                        String str2 = EntryPassword.entryPassword;
                                        EntryPassword.savePassword(s.toString());
                                        Function1<Object, Unit> callback = passwordFragment.onConfirm;
                                        if (callback != null) {
                                            callback.invoke(s.toString());
                                        }
                                    } else {
                                        // First pass of mode 2. The entry must pass checkPassword.
                                        // On success, onInputResult gets true before inputText
                                        // takes the entry, so the callback still sees the earlier
                                        // value. The field is then cleared for the next four
                                        // digits.
                                        String str3 = EntryPassword.entryPassword;
                                        if (EntryPassword.checkPassword(s.toString())) {
                                            Function1<Object, Unit> callback = passwordFragment.onInputResult;
                                            if (callback != null) {
                                                callback.invoke(Boolean.TRUE);
                                            }
                                            passwordFragment.inputText = s.toString();
                                            FragmentPasswordBinding dataBinding25 = passwordFragment.mDataBinding;
                                            if (dataBinding25 == null) {
                                                c.z("mDataBinding");
                                                throw null;
                                            }
                                            dataBinding25.etPassword.setText((CharSequence) null);
                                        } else {
                                            FragmentPasswordBinding dataBinding26 = passwordFragment.mDataBinding;
                                            if (dataBinding26 == null) {
                                                c.z("mDataBinding");
                                                throw null;
                                            }
                                            dataBinding26.etPassword.setText((CharSequence) null);
                                            ToastUtils.showFragmentToast(passwordFragment, "密码错误");
                                        }
                                    }
                                } else {
                                    // Mode 1: a successful check passes an empty string to
                                    // onConfirm rather than the entry itself, so the callback
                                    // learns only that the check passed.
                                    String str4 = EntryPassword.entryPassword;
                                    if (EntryPassword.checkPassword(s.toString())) {
                                        Function1<Object, Unit> callback = passwordFragment.onConfirm;
                                        if (callback != null) {
                                            callback.invoke("");
                                        }
                                    } else {
                                        FragmentPasswordBinding dataBinding27 = passwordFragment.mDataBinding;
                                        if (dataBinding27 == null) {
                                            c.z("mDataBinding");
                                            throw null;
                                        }
                                        dataBinding27.etPassword.setText((CharSequence) null);
                                        ToastUtils.showFragmentToast(passwordFragment, "密码错误");
                                    }
                                }
                            } else if (passwordFragment.inputText.length() > 0) {
                                if (c.c(s.toString(), passwordFragment.inputText)) {
                                    Function1<Object, Unit> callback = passwordFragment.onConfirm;
                                    if (callback != null) {
                                        callback.invoke(s.toString());
                                    }
                                } else {
                                    Function1<Object, Unit> callback = passwordFragment.onInputResult;
                                    if (callback != null) {
                                        callback.invoke(Boolean.FALSE);
                                    }
                                    passwordFragment.inputText = "";
                                    FragmentPasswordBinding dataBinding28 = passwordFragment.mDataBinding;
                                    if (dataBinding28 == null) {
                                        c.z("mDataBinding");
                                        throw null;
                                    }
                                    dataBinding28.tvTitle.setText("请输入4位数字密码");
                                    FragmentPasswordBinding dataBinding29 = passwordFragment.mDataBinding;
                                    if (dataBinding29 == null) {
                                        c.z("mDataBinding");
                                        throw null;
                                    }
                                    dataBinding29.etPassword.setText((CharSequence) null);
                                    ToastUtils.showFragmentToast(passwordFragment, "两次输入不一致");
                                }
                            } else {
                                // Mode 0 first entry: accepted without any check. Typing 1234
                                // stores "1234" in inputText, retitles the screen and clears the
                                // field, so the next four characters go to the branch above.
                                Function1<Object, Unit> callback = passwordFragment.onInputResult;
                                if (callback != null) {
                                    callback.invoke(Boolean.TRUE);
                                }
                                passwordFragment.inputText = s.toString();
                                FragmentPasswordBinding dataBinding30 = passwordFragment.mDataBinding;
                                if (dataBinding30 == null) {
                                    c.z("mDataBinding");
                                    throw null;
                                }
                                dataBinding30.tvTitle.setText("请再次输入4位数字密码");
                                FragmentPasswordBinding dataBinding31 = passwordFragment.mDataBinding;
                                if (dataBinding31 == null) {
                                    c.z("mDataBinding");
                                    throw null;
                                }
                                dataBinding31.etPassword.setText((CharSequence) null);
                            }
                        }
                    } else {
                        // Binding absent at the start: throw null ends the call before any
                        // indicator changes.
                        c.z("mDataBinding");
                        throw null;
                    }
                }
                break;
        }
    }

    /**
     * Only afterTextChanged acts. The other two callbacks are required by TextWatcher and are
     * empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
