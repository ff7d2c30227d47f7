package com.taltevo.pay.statistics;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Bundles the statistics shown for a period: cumulative and per-day average totals for amount,
 * transaction count, fees and members, source and payment type breakdowns, account and member
 * rankings, and trend series for amount and count. It only holds values. Nothing here computes an
 * average from a total, and toString goes through StringHelper.toJsonString.
 */
public class DayStatisticsResponse {

    /**
     * 累计充值金额
     */
    private Long totalAmount;
    /**
     * 日均充值金额
     */
    private Long averageAmount;

    /**
     * 累计充值笔数
     */
    private Long totalPaymentNumber;
    /**
     * 日均充值笔数
     */
    private Long averageNumber;
    /**
     * 累计收取服务费
     */
    private Long totalFeeAmount;
    /**
     * 日均收取服务费
     */
    private Long averageFeeAmount;
    /**
     * 累计充值会员人数
     */
    private Long memberNumber;

    /**
     * 日均增加会员人数
     */
    private Long everyDayAddMember;
    /**
     * 交易来源占比
     */
    private List<SourceTypeRatio> sourceTypeRatio;
    /**
     * 收款方式占比
     */
    private List<PaymentTypeRatio> paymentTypeRatio;

    /**
     * 园区充值金额排行榜
     */
    private List<AccountAmountRanking> accountAmountRanking;
    /**
     * 会员充值金额排行榜
     */
    private List<MemberAmountRanking> memberAmountRanking;

    /**
     * 充值金额走势
     */
    private List<TurnoverTrend> turnoverTrend;

    /**
     * 充值笔数走势
     */
    private List<TurnoverTrend> tradingVolumeTrend;

    /**
     * 园区充值笔数排行
     */
    private List<AccountAmountRanking> accountCountRanking;

    /**
     * 会员充值笔数排行
     */
    private List<MemberAmountRanking> memberCountRanking;

    /**
     * Every total and average is a boxed Long that stays null until set, so a reader must treat
     * null separately from zero.
     */
    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Averages are Long, so a fractional per-day value cannot be stored. Whoever fills this field
     * picks the rounding; for example, a total of 10 over 3 days has to become 3 or 4.
     */
    public Long getAverageAmount() {
        return averageAmount;
    }

    public void setAverageAmount(Long averageAmount) {
        this.averageAmount = averageAmount;
    }

    public Long getTotalPaymentNumber() {
        return totalPaymentNumber;
    }

    public void setTotalPaymentNumber(Long totalPaymentNumber) {
        this.totalPaymentNumber = totalPaymentNumber;
    }

    public Long getAverageNumber() {
        return averageNumber;
    }

    public void setAverageNumber(Long averageNumber) {
        this.averageNumber = averageNumber;
    }

    public Long getTotalFeeAmount() {
        return totalFeeAmount;
    }

    public void setTotalFeeAmount(Long totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public Long getAverageFeeAmount() {
        return averageFeeAmount;
    }

    public void setAverageFeeAmount(Long averageFeeAmount) {
        this.averageFeeAmount = averageFeeAmount;
    }

    /**
     * This count is cumulative while everyDayAddMember is a daily increase; nothing in this class
     * ties one to the other.
     */
    public Long getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(Long memberNumber) {
        this.memberNumber = memberNumber;
    }

    public Long getEveryDayAddMember() {
        return everyDayAddMember;
    }

    public void setEveryDayAddMember(Long everyDayAddMember) {
        this.everyDayAddMember = everyDayAddMember;
    }

    /**
     * A typed list here, whereas DayStatisticsDTO keeps the same ratio as a single String.
     */
    public List<SourceTypeRatio> getSourceTypeRatio() {
        return sourceTypeRatio;
    }

    public void setSourceTypeRatio(List<SourceTypeRatio> sourceTypeRatio) {
        this.sourceTypeRatio = sourceTypeRatio;
    }

    /**
     * Same contrast as the source type ratio: a List of PaymentTypeRatio here against the String
     * in DayStatisticsDTO.
     */
    public List<PaymentTypeRatio> getPaymentTypeRatio() {
        return paymentTypeRatio;
    }

    public void setPaymentTypeRatio(List<PaymentTypeRatio> paymentTypeRatio) {
        this.paymentTypeRatio = paymentTypeRatio;
    }

    public List<AccountAmountRanking> getAccountAmountRanking() {
        return accountAmountRanking;
    }

    public void setAccountAmountRanking(List<AccountAmountRanking> accountAmountRanking) {
        this.accountAmountRanking = accountAmountRanking;
    }

    public List<MemberAmountRanking> getMemberAmountRanking() {
        return memberAmountRanking;
    }

    public void setMemberAmountRanking(List<MemberAmountRanking> memberAmountRanking) {
        this.memberAmountRanking = memberAmountRanking;
    }

    public List<TurnoverTrend> getTurnoverTrend() {
        return turnoverTrend;
    }

    public void setTurnoverTrend(List<TurnoverTrend> turnoverTrend) {
        this.turnoverTrend = turnoverTrend;
    }

    /**
     * Reuses TurnoverTrend, the element type of the amount trend, for the count trend, so both
     * series share one element shape.
     */
    public List<TurnoverTrend> getTradingVolumeTrend() {
        return tradingVolumeTrend;
    }

    public void setTradingVolumeTrend(
            List<TurnoverTrend> tradingVolumeTrend) {
        this.tradingVolumeTrend = tradingVolumeTrend;
    }

    /**
     * The count ranking reuses AccountAmountRanking as its element type, so the amount and count
     * rankings of accounts share one shape.
     */
    public List<AccountAmountRanking> getAccountCountRanking() {
        return accountCountRanking;
    }

    public void setAccountCountRanking(
            List<AccountAmountRanking> accountCountRanking) {
        this.accountCountRanking = accountCountRanking;
    }

    /**
     * Likewise, the member count ranking reuses MemberAmountRanking, the element type of the
     * member amount ranking.
     */
    public List<MemberAmountRanking> getMemberCountRanking() {
        return memberCountRanking;
    }

    public void setMemberCountRanking(
            List<MemberAmountRanking> memberCountRanking) {
        this.memberCountRanking = memberCountRanking;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
