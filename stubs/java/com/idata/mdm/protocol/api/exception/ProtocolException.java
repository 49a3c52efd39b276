// Stand-in for the iData MDM SDK (com.idata.mdm, a module absent from the checkout): creating an
// MDM protocol manager failed.
package com.idata.mdm.protocol.api.exception;

public class ProtocolException extends Exception {
    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
