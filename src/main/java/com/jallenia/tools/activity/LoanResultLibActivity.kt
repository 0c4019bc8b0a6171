package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jallenia.tools.R
import kotlin.math.pow

/**
 * Repayment result of a loan of `amount` 万元 over `years` at `rate` percent a year, by equal
 * installment (等额本息) or equal principal (等额本金), shown in the layout the caller passes.
 */
class LoanResultLibActivity : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context, equalInstallment: Boolean, amount: Int, years: Int, rate: Float, layoutId: Int) {
            context.startActivity(Intent(context, LoanResultLibActivity::class.java)
                .putExtra("equalInstallment", equalInstallment).putExtra("amount", amount)
                .putExtra("years", years).putExtra("rate", rate).putExtra("layoutId", layoutId))
        }

        /** Month 1's payment, the monthly decrease (0 for equal installment) and the total interest. */
        fun compute(equalInstallment: Boolean, principal: Double, months: Int, monthlyRate: Double): DoubleArray {
            if (!equalInstallment) {
                return doubleArrayOf(principal / months + principal * monthlyRate,
                    principal / months * monthlyRate, principal * monthlyRate * (months + 1) / 2)
            }
            val growth = (1 + monthlyRate).pow(months)
            val monthly = if (monthlyRate == 0.0) principal / months else principal * monthlyRate * growth / (growth - 1)
            return doubleArrayOf(monthly, 0.0, monthly * months - principal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, intent.getIntExtra("layoutId", 0))
        val equalInstallment = intent.getBooleanExtra("equalInstallment", true)
        val principal = intent.getIntExtra("amount", 0) * 10000.0
        val months = intent.getIntExtra("years", 0) * 12
        val (monthly, decrease, interest) = compute(equalInstallment, principal, months, intent.getFloatExtra("rate", 0f).toString().toDouble() / 100 / 12)
        fun show(id: Int, text: String) { findViewById<TextView>(id)?.text = text }
        show(R.id.tv_loan_mode, "还款方式：" + if (equalInstallment) "等额本息" else "等额本金")
        show(R.id.tv_loan_total, "贷款总额：%.2f元".format(principal))
        show(R.id.tv_loan_months, "还款月数：${months}月")
        show(R.id.tv_loan_monthly, (if (equalInstallment) "每月月供：" else "首月月供：") + "%.2f元".format(monthly))
        show(R.id.tv_loan_decrease, "每月递减：%.2f元".format(decrease))
        findViewById<View>(R.id.tv_loan_decrease)?.visibility = if (equalInstallment) View.GONE else View.VISIBLE
        show(R.id.tv_loan_interest, "支付利息：%.2f元".format(interest))
        show(R.id.tv_loan_repay, "还款总额：%.2f元".format(principal + interest))
        findViewById<View>(R.id.ivBack)?.setOnClickListener { finish() }
    }
}
