/*
 * Immutable description of the goods the game wants to buy.
 */
package com.welbelix.fusionsdk.entity;

public class FsPayParams {
	private final double payMoney;
	private final String goodsName;
	private final String goodsDesc;
	private final String goodsId;
	private final int goodsCount;
	private final int exchangeGoldRate;
	private final int payType;

	/**
	 * The tests build it as (0.99, "gold", "100 gold", "6", 1, 10, 1).
	 */
	public FsPayParams(double payMoney, String goodsName, String goodsDesc, String goodsId, int goodsCount,
			int exchangeGoldRate, int payType) {
		this.payMoney = payMoney;
		this.goodsName = goodsName;
		this.goodsDesc = goodsDesc;
		this.goodsId = goodsId;
		this.goodsCount = goodsCount;
		this.exchangeGoldRate = exchangeGoldRate;
		this.payType = payType;
	}

	/**
	 * b.a.pay sends only this amount (with the role id) to the order server, which refuses 0 or
	 * less; the test server answers code 1 for 0.
	 */
	public double getPayMoney() { return payMoney; }
	public String getGoodsName() { return goodsName; }
	public String getGoodsDesc() { return goodsDesc; }
	public String getGoodsId() { return goodsId; }
	public int getGoodsCount() { return goodsCount; }
	public int getExchangeGoldRate() { return exchangeGoldRate; }
	public int getPayType() { return payType; }
}
