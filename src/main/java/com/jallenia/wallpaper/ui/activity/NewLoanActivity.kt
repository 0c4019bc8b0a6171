/*
 * Mortgage calculator screen that gathers a loan amount, repayment mode, term in years and
 * interest rate, then opens a result screen with them. Three picker dialogs, opened by tapping
 * their text views, write the chosen label back to the view and store a parsed value in the
 * activity's fields through the setters. The compute button reads those fields when tapped, so the
 * result uses the latest choice, or the defaults if nothing was picked.
 */
package com.jallenia.wallpaper.ui.activity

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.activity.LoanResultLibActivity
import com.jallenia.tools.dialog.DialogUtils
import com.jallenia.tools.util.InputFilterMinMax
import com.jallenia.wallpaper.databinding.ActivityLoanNewBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtil
import unnamed.throttleClick

class NewLoanActivity : BaseActivity<BaseViewModel<*>,ActivityLoanNewBinding>() {
    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.activity_loan_new
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        mDataBinding.ivBack.throttleClick {
            finish()
        }
        mDataBinding.tvTitle.text = "房贷计算"
        initListeners()
    }

    /**
     * These defaults match the first entry of each picker dialog: equal monthly installments, 5
     * years and the 3.25% base rate. This keeps the result screen consistent with the dialogs
     * before the user opens any of them.
     */
    private var equalInstallment = true//等额本息或者本金
    private var loanYears = 5
    private var interestRate = 3.25f
    override fun initDataObserver() {


    }
    private fun initListeners() {
        val mLoanNumET = findViewById<EditText>(R.id.et_loan_num)
        val mLoanType = findViewById<TextView>(R.id.tv_tool_loan_type)
        val mLoanTime = findViewById<TextView>(R.id.tv_tool_loan_time)
        val mLoanRate = findViewById<TextView>(R.id.tv_tool_loan_rate)
        val mComputeBtn = findViewById<TextView>(R.id.tv_start_loan)

        mLoanNumET?.filters = arrayOf<InputFilter>(InputFilterMinMax(0f, 9999f))
        mLoanType?.setOnClickListener {
            showRepayModeDialog(mLoanType)
        }
        mLoanTime?.setOnClickListener {
            showRepayYearsDialog(mLoanTime)
        }
        mLoanRate?.setOnClickListener {
            showLoanRateDialog(mLoanRate)
        }
        mComputeBtn?.setOnClickListener {
            // An empty amount only shows a toast. Otherwise the amount text is parsed to an Int
            // and passed on with the three stored settings and the result layout id.
            if (mLoanNumET?.text.isNullOrEmpty()) {
                ToastUtil.show("请填写贷款金额")
            } else {
                LoanResultLibActivity.startActivity(
                    this, equalInstallment, mLoanNumET?.text.toString().toInt(),
                    loanYears, interestRate, R.layout.activity_loan_result
                )
            }
        }
    }

    /**
     * 设置贷款利率
     */
    private fun showLoanRateDialog(mLoanRate: TextView) {
        val mData = listOf("基准利率(3.25%)", "1.1倍(3.575%)", "1.2倍(3.9%)")
        DialogUtils.showLoanTypeDialog(
            this,
            mData,
            "贷款利率"
        ) { rate ->
            mLoanRate.text = rate
            // 取括号内的数字，去掉末尾的 %
            val interestRate = rate.substring(rate.indexOf("(") + 1, rate.lastIndexOf(")") - 1)
            // For example, "1.1倍(3.575%)" is cut from just after "(" to just before "%", giving
            // "3.575", which is stored as 3.575f.
            setInterestRate(interestRate.toFloat())
        }
    }

    /**
     * 设置还款方式
     */
    private fun showRepayModeDialog(mLoanType: TextView) {
        val mData = listOf("等额本息(每月等额还款)", "等额本金(每月递减还款)")
        DialogUtils.showLoanTypeDialog(
            this,
            mData,
            "还款方式"
        ) { typeName ->
            mLoanType.text = typeName
            // The flag is true only for the first option's exact text, so choosing the other
            // option stores false (equal principal).
            setEqualInstallment(typeName == "等额本息(每月等额还款)")
        }
    }

    /**
     * 设置贷款年数
     */
    private fun showRepayYearsDialog(mLoanTime: TextView) {
        val mData = listOf(
            "5年(60个月)",
            "10年(120个月)",
            "15年(180个月)",
            "20年(240个月)",
            "25年(300个月)",
            "30年(360个月)"
        )
        DialogUtils.showLoanTypeDialog(
            this,
            mData,
            "还款年数"
        ) { typeName ->
            mLoanTime.text = typeName
            // The year count is the text before "年". For example, "15年(180个月)" gives "15", which
            // is stored as 15.
            val loanYears = typeName.substring(0, typeName.indexOf("年"))
            setLoanYears(loanYears.toInt())
        }
    }

    /**
     * The dialog callbacks call these setters, and the compute button reads the fields they write.
     */
    fun setEqualInstallment(equalInstallment: Boolean) {
        this.equalInstallment = equalInstallment
    }

    fun setLoanYears(years: Int) {
        loanYears = years
    }

    fun setInterestRate(rate: Float) {
        interestRate = rate
    }
}
