/*
 * Immutable order record that keeps payMoney, goodsDesc, goodsId and usBillNo.
 */
package com.welbelix.fusionsdk.entity;

public class FsOrderInfo {
	private final double payMoney;
	private final String goodsDesc;
	private final String goodsId;
	private final String usBillNo;

	/**
	 * Accepts the full order, but the other eight arguments are dropped and cannot be read back.
	 */
	public FsOrderInfo(double payMoney, String goodsName, String goodsDesc, String goodsId, int goodsCount,
			String usBillNo, String notifyUrl, String extData, int status, int exchangeGoldRate, String channelOrderNo,
			int payType) {
		this.payMoney = payMoney;
		this.goodsDesc = goodsDesc;
		this.goodsId = goodsId;
		this.usBillNo = usBillNo;
	}

	public double getPayMoney() { return payMoney; }
	public String getGoodsDesc() { return goodsDesc; }
	public String getGoodsId() { return goodsId; }
	public String getUsBillNo() { return usBillNo; }

	@Override
	public String toString() {
		// E.g. FsOrderInfo{FS123, 6, 0.99}: bill number, goods id, amount.
		return "FsOrderInfo{" + usBillNo + ", " + goodsId + ", " + payMoney + "}";
	}
}
