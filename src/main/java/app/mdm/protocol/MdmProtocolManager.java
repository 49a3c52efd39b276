/*
 * Subclasses need a public no-argument constructor, because MdmProtocolFactory builds them
 * reflectively and then calls init.
 */
package app.mdm.protocol;

import android.content.Context;

import java.util.Map;

import app.contract.LabelProvider;

/**
 * 自定义消息管理者抽象类
 */

public abstract class MdmProtocolManager {

	/**
	 * 初始化
	 */
	public abstract void init(Context context, Map brige);

	public abstract LabelProvider getProtocol();
}
