/*
 * Immutable role snapshot that the game hands to adapter.submitGameRoleInfo and to b.a.pay.
 */
package com.welbelix.fusionsdk.entity;

/** The game's role data: dataType 4 with dataTypeStr "levelUp" is a level up. */
public class GameRoleInfo {
	private final int dataType;
	private final String dataTypeStr;
	private final int serverID;
	private final String serverName;
	private final String roleID;
	private final String roleName;
	private final String roleCategory;
	private final int roleLevel;
	private final int vipLevel;

	/**
	 * The tests pair dataType 1 with enterServer, 2 with createRole, 3 with roleInfo, 4 with
	 * levelUp, and 5 with vipChange, firstCharge, marry or joinFamily.
	 */
	public GameRoleInfo(int dataType, String dataTypeStr, int serverID, String serverName, String roleID,
			String roleName, String roleCategory, int roleLevel, int vipLevel) {
		this.dataType = dataType;
		this.dataTypeStr = dataTypeStr;
		this.serverID = serverID;
		this.serverName = serverName;
		this.roleID = roleID;
		this.roleName = roleName;
		this.roleCategory = roleCategory;
		this.roleLevel = roleLevel;
		this.vipLevel = vipLevel;
	}

	public int getDataType() { return dataType; }
	public String getDataTypeStr() { return dataTypeStr; }
	/**
	 * An int here; the channel calls in the tests show it as text, e.g. 7.
	 */
	public int getServerID() { return serverID; }
	public String getServerName() { return serverName; }
	/**
	 * b.a.pay URL-encodes it into the order request, so it must not be null there.
	 */
	public String getRoleID() { return roleID; }
	public String getRoleName() { return roleName; }
	public String getRoleCategory() { return roleCategory; }
	public int getRoleLevel() { return roleLevel; }
	public int getVipLevel() { return vipLevel; }

	@Override
	public String toString() {
		// E.g. GameRoleInfo{4 levelUp, r1, 15, 0}: server and names are left out.
		return "GameRoleInfo{" + dataType + " " + dataTypeStr + ", " + roleID + ", " + roleLevel + ", " + vipLevel + "}";
	}
}
