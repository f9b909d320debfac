/*
 * Serializable data holder for a union room's bill: a date, several earnings and withdrawable
 * amounts held as BigDecimal, plus a nested object with convertible income and a list of gift
 * beans. Every field is package-private and reached only through plain getters and setters that
 * store or return the reference as given. None of them validate anything, so any field not yet set
 * reads back as null, or 0 for the date.
 */
package com.cn.obbedex.bean.union;

import com.cn.obbedex.bean.UnionGiftBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UnionRoomBillBean implements Serializable {

    /**
     * Primitive long, so it reads 0 rather than null when never set; the code gives it no unit.
     */
    long date;
    /**
     * BigDecimal keeps money amounts exact, but unset amounts are null, so callers must null-check
     * before doing arithmetic on them.
     */
    BigDecimal historyEarnings;//	总收益
    BigDecimal todayEarnings;//	今日收益
    BigDecimal weekEarnings;//	周收益
    BigDecimal withdrawAmount;//	可提现金额
    BigDecimal withdrawCny;//	可提现金额（人民币）
    BigDecimal yesterdayEarnings;//昨日收益

    ConvertibleVo convertibleVo;//	可兑换礼物

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public BigDecimal getHistoryEarnings() {
        return historyEarnings;
    }

    public void setHistoryEarnings(BigDecimal historyEarnings) {
        this.historyEarnings = historyEarnings;
    }

    public BigDecimal getTodayEarnings() {
        return todayEarnings;
    }

    public void setTodayEarnings(BigDecimal todayEarnings) {
        this.todayEarnings = todayEarnings;
    }

    public BigDecimal getWeekEarnings() {
        return weekEarnings;
    }

    public void setWeekEarnings(BigDecimal weekEarnings) {
        this.weekEarnings = weekEarnings;
    }

    public BigDecimal getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(BigDecimal withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public BigDecimal getWithdrawCny() {
        return withdrawCny;
    }

    public void setWithdrawCny(BigDecimal withdrawCny) {
        this.withdrawCny = withdrawCny;
    }

    public BigDecimal getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public void setYesterdayEarnings(BigDecimal yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

    public ConvertibleVo getConvertibleVo() {
        return convertibleVo;
    }

    public void setConvertibleVo(ConvertibleVo convertibleVo) {
        this.convertibleVo = convertibleVo;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * UnionRoomBillBean and can only be created through one. Its income is a String, while the
     * outer amounts are BigDecimal.
     */
    public class ConvertibleVo implements Serializable{
        String convertibleIncome;//	可兑换收益
        List<UnionGiftBean> list;//	礼物

        public List<UnionGiftBean> getList() {
            return list;
        }

        public void setList(List<UnionGiftBean> list) {
            this.list = list;
        }

        public String getConvertibleIncome() {
            return convertibleIncome;
        }

        public void setConvertibleIncome(String convertibleIncome) {
            this.convertibleIncome = convertibleIncome;
        }
    }

}
