package session;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The login of this device to one corp, kept in Realm (one row per corp) so the app can sign in
 * again at start: the account, staff and port it uses, its tokens and the corp's service state.
 */
public class Session extends RealmObject {
    @PrimaryKey
    private long corpId;
    private String corpName;
    private String corpLogo;
    private long accountId;
    private long staffId;
    private String staffPassword;
    private String token;
    private String bigToken;
    private long portId;
    private int portCode;
    private int portStatus;
    private long expireTime;
    private int expireType;
    private int whiteSnStatus;
    private int sessionStatus;
    private long lastLoginTime;
    private int serviceStatus;

    public long getCorpId() {
        return corpId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCorpLogo() {
        return corpLogo;
    }

    public void setCorpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public String getStaffPassword() {
        return staffPassword;
    }

    public void setStaffPassword(String staffPassword) {
        this.staffPassword = staffPassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBigToken() {
        return bigToken;
    }

    public void setBigToken(String bigToken) {
        this.bigToken = bigToken;
    }

    public long getPortId() {
        return portId;
    }

    public void setPortId(long portId) {
        this.portId = portId;
    }

    public int getPortCode() {
        return portCode;
    }

    public void setPortCode(int portCode) {
        this.portCode = portCode;
    }

    public int getPortStatus() {
        return portStatus;
    }

    public void setPortStatus(int portStatus) {
        this.portStatus = portStatus;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireType(int expireType) {
        this.expireType = expireType;
    }

    public int getWhiteSnStatus() {
        return whiteSnStatus;
    }

    public void setWhiteSnStatus(int whiteSnStatus) {
        this.whiteSnStatus = whiteSnStatus;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /** The company's service status; 0 is normal. */
    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
