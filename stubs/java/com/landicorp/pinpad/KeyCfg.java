// Stand-in for the Landi POS SDK (com.landicorp.pinpad): the configuration of a pinpad key, a C
// struct whose fields no caller names.
package com.landicorp.pinpad;

import com.landicorp.android.eptapi.utils.CStruct;

public class KeyCfg extends CStruct {
}
