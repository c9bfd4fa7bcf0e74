/*
 * Watches the withdrawal amount field of WithdrawalActivity and keeps its text a plain money
 * value. onTextChanged rewrites the field in place: it cuts decimals past two places, turns a lone
 * point into "0." and drops any digit after a leading zero. Each of its setText calls runs this
 * watcher again on the new text. afterTextChanged then compares the value with the activity's
 * amount and switches the hint line between the normal prompt and an over-balance warning.
 */
package com.ralrotix.sn.cloud.ui.moneybag

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.ralrotix.sn.cloud.R

class WithdrawalTextWatcher(private val activity: WithdrawalActivity):TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        if(s!==null){
            // An empty field is not compared; it just gets the normal prompt in its usual colour.
            if(s.toString().length==0){
                activity.findViewById<TextView>(R.id.withdrawal_tv_hint).text="请输入提现金额/元"
                activity.findViewById<TextView>(R.id.withdrawal_tv_hint).setTextColor(ContextCompat.getColor(activity,R.color.et_text_color))
            }else{
                // A lone point typed first is already being replaced by "0." (onTextChanged), but
                // this call still gets the old text: it counts as 0.
                val sString:String=if(s.toString().length==0 || s.toString()==".") "0" else s.toString()
                // The text is compared as a decimal number, so with an amount of 100, "100.01"
                // shows the orange warning, while "100" or "100.00" keeps the prompt.
                if(sString.toBigDecimal()>activity.amount){
                    activity.findViewById<TextView>(R.id.withdrawal_tv_hint).text="金额已超过可提现余额"
                    activity.findViewById<TextView>(R.id.withdrawal_tv_hint).setTextColor(Color.parseColor("#FF5000"))
                }else{
                    activity.findViewById<TextView>(R.id.withdrawal_tv_hint).text="请输入提现金额/元"
                    activity.findViewById<TextView>(R.id.withdrawal_tv_hint).setTextColor(ContextCompat.getColor(activity,R.color.et_text_color))

                }
            }

        }

    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        if (s !== null) {
            //如果小数点后超过两位，截取到小数点后两位
            if (s.toString().contains(".")) {
                // Counts the characters after the point: "12.345" has length 6 and the point at
                // index 2, so 6-1-2 = 3, and the text is cut to "12.34".
                if (s.length - 1 - s.toString().indexOf(".") > 2) {
                    val t: CharSequence = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3)
                    activity.findViewById<EditText>(R.id.withdrawal_et_sum).setText(t)
                    activity.findViewById<EditText>(R.id.withdrawal_et_sum).setSelection(t.length)
                }
            }
            //小数点在直接输入时，默认为小数点前补位0
            val sString = s.toString().substring(0)
            if (sString == ".") {

                // Turns "." into "0." and puts the cursor after both characters.
                val newStr = "0$s"
                activity.findViewById<EditText>(R.id.withdrawal_et_sum).setText(newStr)
                activity.findViewById<EditText>(R.id.withdrawal_et_sum).setSelection(2)

            }
            //输入多位数时，如果第一位为0且第二位不是小数点，只保留0
            if (s.toString().startsWith("0")
                    && s.toString().trim().length > 1) {

                // "05" collapses to "0", while "0.5" is left alone.
                if (s.toString().substring(1, 2) != ".") {
                    val t = s.subSequence(0, 1).toString()
                    activity.findViewById<EditText>(R.id.withdrawal_et_sum).setText(t)
                    activity.findViewById<EditText>(R.id.withdrawal_et_sum).setSelection(1)
                    return
                }
            }
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
