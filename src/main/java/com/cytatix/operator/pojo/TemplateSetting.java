/*
 * Maps six print template slots, one per fit id, to template ids, where 0L means no template.
 * getTemplateId and setTemplateId translate a fit id to a slot, delete clears every slot holding a
 * removed id, and allSet reports whether the checked slots are filled.
 */
package com.cytatix.operator.pojo;

public class TemplateSetting {
    public int type;
    public long t120Id;
    public long t150Id;
    public long t58Id;
    public long t80Id;
    public long t210Id;
    public long t241Id;

    /**
     * True only when t241Id, t120Id, t80Id, t58Id and t150Id are all non-zero.
     */
    public boolean allSet() {
        return t241Id != 0L && t120Id != 0L && t80Id != 0L && t58Id != 0L && t150Id != 0L;
    }

    /**
     * Each slot is checked on its own, so an id held by several slots is cleared everywhere, and
     * passing 0L leaves empty slots at 0L.
     */
    public void delete(long deleteTemplateId) {
        if (t241Id == deleteTemplateId) {
            t241Id = 0L;
        }

        if (t120Id == deleteTemplateId) {
            t120Id = 0L;
        }

        if (t80Id == deleteTemplateId) {
            t80Id = 0L;
        }

        if (t58Id == deleteTemplateId) {
            t58Id = 0L;
        }

        if (t210Id == deleteTemplateId) {
            t210Id = 0L;
        }

        if (t150Id == deleteTemplateId) {
            t150Id = 0L;
        }
    }

    /**
     * Fit ids map 0 to t58Id, 1 to t80Id, 2 to t120Id, 3 to t210Id, 4 to t241Id and 5 to t150Id;
     * any other id, negative ones included, reads t241Id, and a result of 0L means the slot is
     * empty.
     */
    public long getTemplateId(int fitId){
        long templatedId;
        switch (fitId){
            case 0:
                templatedId = this.t58Id;
                break;
            case 1:
                templatedId = this.t80Id;
                break;
            case 2:
                templatedId = this.t120Id;
                break;
            case 3:
                templatedId = t210Id;
                break;
            case 4:
                templatedId = t241Id;
                break;
            case 5:
                templatedId = t150Id;
                break;
            default:
                templatedId = t241Id;
                break;
        }
        return templatedId;
    }

    /**
     * Uses the same fit id mapping as getTemplateId, so an unknown fit id such as 9 overwrites
     * t241Id.
     */
    public void setTemplateId(int fitId,long templatedId){
        switch (fitId){
            case 0:
                this.t58Id = templatedId;
                break;
            case 1:
                this.t80Id = templatedId;
                break;
            case 2:
                this.t120Id = templatedId;
                break;
            case 3:
                t210Id = templatedId;
                break;
            case 4:
                t241Id = templatedId;
                break;
            case 5:
                t150Id = templatedId;
                break;
            default:
                t241Id = templatedId;
                break;
        }
    }
}
