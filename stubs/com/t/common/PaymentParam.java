package com.t.common;

import java.util.Arrays;

/** Stand-in for the channel SDK's payment request. */
public class PaymentParam {
	private final String productId;
	private final String text;

	public PaymentParam(String serverId, String serverName, String roleId, String roleName, String productId,
			String description, float amount, String currency, String orderId) {
		this.productId = productId;
		this.text = Arrays.asList(serverId, serverName, roleId, roleName, productId, description, amount, currency,
				orderId).toString();
	}

	public String getProductId() {
		return productId;
	}

	@Override
	public String toString() {
		return text;
	}
}
