/*
 * Process-wide singleton holding one FsOrderInfo; each set replaces the previous one.
 */
package com.welbelix.fusionsdk.helper;

import com.welbelix.fusionsdk.entity.FsOrderInfo;

public final class UsLocalSaveHelper {
	private static final UsLocalSaveHelper INSTANCE = new UsLocalSaveHelper();
	private FsOrderInfo usOrderInfo;

	public static UsLocalSaveHelper getInstance() {
		return INSTANCE;
	}

	public void setUsOrderInfo(FsOrderInfo usOrderInfo) {
		this.usOrderInfo = usOrderInfo;
	}
}
