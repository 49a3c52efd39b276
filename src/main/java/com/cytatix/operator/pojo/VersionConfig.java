package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class VersionConfig {
    public int hide;

    public List<String> versions = new ArrayList<>();

    public boolean containsVersion(String version) {
        return versions != null && versions.contains(version);
    }
}
