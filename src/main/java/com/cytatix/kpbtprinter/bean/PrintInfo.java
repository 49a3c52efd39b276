package com.cytatix.kpbtprinter.bean;

import java.util.List;

/**
 * One label job for a label printer driver: the label as the server generated it (its image and
 * its printer instructions, both Base64) and the copies to print; or, when finished, a batch whose
 * page list holds one PrintInfo per label.
 */
public class PrintInfo {
    /** Product id of the label. */
    private String id;
    /** Label image, Base64 (drivers that print bitmaps). */
    private String description;
    /** Printer instructions, Base64 packets (drivers that send raw commands). */
    private List<String> items;
    /** Copies of the label. */
    private int count;
    /** Name of the printer the job goes to. */
    private String title;
    /** The company's label print mode. */
    private int status;
    /** Pause the server asks for after this label, in milliseconds. */
    private long startTime;
    /** A generated label of a batch: its data is complete and goes out in one write. */
    private boolean ready;
    /** A batch: the labels are in the page list. */
    private boolean finished;
    private List<PrintInfo> pageList;

    public PrintInfo() {
    }

    public PrintInfo(String id, String description, List<String> items, int count) {
        this.id = id;
        this.description = description;
        this.items = items;
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public List<PrintInfo> getPageList() {
        return pageList;
    }

    public void setPageList(List<PrintInfo> pageList) {
        this.pageList = pageList;
    }
}
