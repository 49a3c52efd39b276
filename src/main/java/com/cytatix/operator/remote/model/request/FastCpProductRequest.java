package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class FastCpProductRequest extends PageRequest {
    public int category;
    public List<Long> categoryIds = new ArrayList<>();
    public int cpType;
    public int enableSearch;
    public long lowCorpId;
    public long upperCorpId;
}
