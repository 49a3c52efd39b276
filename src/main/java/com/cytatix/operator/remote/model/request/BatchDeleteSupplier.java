package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class BatchDeleteSupplier {
    public List<String> supplierIds = new ArrayList<>();
}
