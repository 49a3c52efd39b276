package app.mdm.protocol;

import android.content.Context;
import android.util.Log;

import com.idata.mdm.protocol.api.exception.ProtocolException;

import java.util.Map;

/**
 * MDM消息管理类
 */

public abstract class MdmProtocolFactory {
	/**
	 * 创建消息管理实例
	 */
	public static MdmProtocolManager createManager(Context context, Class clazz,
	                                               Map bridge) throws ProtocolException {
		try {
			// clazz must have a public no-argument constructor and must extend MdmProtocolManager.
			// Any failure here, including one in init, is caught below.
			MdmProtocolManager manager =
					(MdmProtocolManager) clazz.getConstructor((Class[]) null).newInstance(
							(Object[])
									null);
			Log.d("MDMv4", "MdmProtocolManager manager=" + manager);
			manager.init(context, bridge);
			return manager;
		} catch (Exception e) {
			// The cause is wrapped when present, otherwise the exception itself. For a constructor
			// failure, that cause is the exception the constructor threw.
			throw new ProtocolException(e.getCause() != null ? e.getCause() : e);
		}
	}
}
