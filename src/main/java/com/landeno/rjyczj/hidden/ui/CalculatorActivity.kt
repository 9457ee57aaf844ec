/*
 * Presents a calculator screen whose result text is also watched for unlocking. onCreate first
 * checks EntryPassword: with none stored it may open OverrideLauncherActivity and finishes,
 * otherwise it may show the stored password as a first-use tip. It then wires the back press, the
 * tip icon and each key to handler objects built from this activity and an integer code, and
 * attaches UnlockTextWatcher to the result text. appendInput checks each value against length and
 * operator rules before appending it.
 */
package com.landeno.rjyczj.hidden.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import callback.ActivityCallbacks
import com.landeno.rjyczj.hidden.databinding.ActivityCalculatorBinding
import app.dialog2.EntryPassword
import app.util.onClick
import app.util.toast
import app.util.visible
import app.ui.handlers.CalculatorCallbackLambda
import app.ui.handlers.CalculatorKeyListener
import app.ui.handlers.UnlockTextWatcher

class CalculatorActivity : BaseActivity(), ActivityCallbacks {

    companion object {

        /**
         * Counts '.' as an operator, so appendInput refuses it at the start of input and right
         * after another operator; '-' likewise cannot start the input.
         */
        @JvmStatic
        fun isOperator(input: String) =
            listOf("+", "-", "×", "÷", "%", ".").contains(input)
    }

    /**
     * Set in onCreate; appendInput reads it, so it must not run before onCreate.
     */
    lateinit var binding: ActivityCalculatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same CalculatorCallbackLambda type serves the back press with code 0 and the tip
        // icon below with code 2.
        onBackPressedDispatcher.addCallback(onBackPressed = CalculatorCallbackLambda(this, 0))
        val password = intent.getStringExtra("password")
        val isFromLauncher = intent.getBooleanExtra("isFromLauncher", false)

        EntryPassword.apply {
            if (!hasEntryPassword()) {
                // Without a stored password, OverrideLauncherActivity opens only when no password
                // extra was passed; in both cases this screen closes.
                if (password.isNullOrEmpty()) {
                    startActivity(Intent(this@CalculatorActivity, OverrideLauncherActivity::class.java))
                }
                // finish() only schedules closing, so the rest of onCreate still runs and the keys
                // are wired anyway.
                finish()
            } else {
                Log.e("dev-EntryPasswordManager", "isFirstUse -> $isFirstUse")
                if (isFirstUse) {
                    binding.mustTipsAny.visible()
                    binding.mustTipsTv.setText(entryPassword)
                }
            }
        }

        // A non-empty password extra also shows the tip, and since it is set after the first-use
        // text it replaces that text when both apply.
        password?.takeIf(String::isNotEmpty)?.apply {
            binding.mustTipsAny.visible()
            binding.mustTipsTv.setText(this)
        }
        binding.mustTipsIv.onClick(CalculatorCallbackLambda(this, 2))
        // The watcher sees every change appendInput makes to the result text, together with the
        // launch flag and the password extra, which may be null.
        binding.mustResultTv.addTextChangedListener(UnlockTextWatcher(isFromLauncher, this, password))

        with(binding) {
            // Only list positions matter: index 0 wires key0 with code 0 and indexes 1 to 9 wire
            // key10 to key18 with codes 10 to 18, e.g. index 1 gives key10 code 10.
            listOf(key0, key10, key11, key12, key13, key14, key15, key16, key17, key18).forEachIndexed { index, _ ->
                when (index) {
                    0 -> {
                        binding.key0.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 0))
                    }

                    1 -> {
                        binding.key10.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 10))
                    }

                    2 -> {
                        binding.key11.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 11))
                    }

                    3 -> {
                        binding.key12.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 12))
                    }

                    4 -> {
                        binding.key13.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 13))
                    }

                    5 -> {
                        binding.key14.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 14))
                    }

                    6 -> {
                        binding.key15.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 15))
                    }

                    7 -> {
                        binding.key16.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 16))
                    }

                    8 -> {
                        binding.key17.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 17))
                    }

                    9 -> {
                        binding.key18.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 18))
                    }
                }
            }
            // Keys key1 to key9 map to codes 1 to 9 in the same way; the layout labels each key
            // with what CalculatorKeyListener types for its code.
            listOf(key1, key2, key3, key4, key5, key6, key7, key8, key9).forEachIndexed { index, _ ->
                when (index) {
                    0 -> {
                        binding.key1.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 1))
                    }

                    1 -> {
                        binding.key2.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 2))
                    }

                    2 -> {
                        binding.key3.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 3))
                    }

                    3 -> {
                        binding.key4.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 4))
                    }

                    4 -> {
                        binding.key5.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 5))
                    }

                    5 -> {
                        binding.key6.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 6))
                    }

                    6 -> {
                        binding.key7.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 7))
                    }

                    7 -> {
                        binding.key8.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 8))
                    }

                    8 -> {
                        binding.key9.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, 9))
                    }
                }
            }
        }
    }


    /**
     * Runs the checks in order and appends value to the end only when none returns; every
     * rejection except the length one is silent.
     */
    fun appendInput(value: String) {
        val input = binding.mustResultTv.text.toString()
        when {
            // The test is exact equality, so at 11 characters any further value, digit or
            // operator, is refused with a toast.
            input.length == 11 -> {
                toast("长度超过限制")
                return
            }

            // On empty input only non-operators pass, e.g. '7' becomes the first character but '+'
            // or '.' is dropped.
            input.isEmpty() -> {
                if (CalculatorActivity.isOperator(value)) {
                    return
                }
            }

            else -> {
                // No operator may follow another operator
                val current = binding.mustResultTv.text.toString()
                // Here current is never empty because input was not; e.g. '5+' followed by '×' or
                // '.' is dropped, while '5+' followed by '3' passes.
                if ((current.isEmpty() || isOperator(current.last().toString())) && CalculatorActivity.isOperator(value)) {
                    return
                }
            }
        }

        // Only one decimal point per number
        if (value == ".") {
            val current = binding.mustResultTv.text.toString()
            if (current.isEmpty()) {
                return
            }
            // Splitting on '.' and checking the last part for +, -, × or ÷ tells whether a new
            // number began since the last point: '1.5' gives ['1','5'] and rejects, '1.5+2' gives
            // ['1','5+2'] and allows, and text with no point gives one part and allows.
            val parts = current.split(".")
            if (parts.size > 1
                && !parts.last().contains("+")
                && !parts.last().contains("-")
                && !parts.last().contains("×")
                && !parts.last().contains("÷")
            ) {
                return
            }
        }

        binding.mustResultTv.setText(input + value)
    }
}
