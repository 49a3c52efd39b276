/*
 * Keeps an in-memory catalog of products and categories read from Realm and answers offline
 * product queries from it. onStart posts startLoading to the manager's thread, where TaskRunner
 * runs a category load and either one product load or four ProductLoader range loads. When they
 * are done, buildIndexes sorts the product list and fills the id, key and category maps, then sets
 * loaded. Queries walk the category tree, filter by request fields and keyword, then sort, with
 * results delivered on the main thread. Specs and SKUs are read from Realm only when detail is
 * asked for.
 */
package com.cytatix.operator.manager.offline;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;

import app.model2.CustomerRecord;
import app.model2.ProfileRecord;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import app.base.ResultCallback;

import json.JsonConverter;

import tools.SortComparators;
import tools.TaskRunner;

import io.reactivex.Observable;

public class OfflineProductManager extends BaseOfflineManager {

    /**
     * Products grouped under each category id in their categoryList; products with no category are
     * stored under -1. Filled by indexProducts.
     */
    private final Map<Long, List<Product>> productsByCategoryId = new HashMap();
    /**
     * Maps each barcode value or stored key string to the products carrying it, each product at
     * most once per key; also scanned by the keyword search in filterProducts.
     */
    private final Map<String, List<Product>> productsByKey = new HashMap();
    /**
     * Keyed by the product id as a decimal string, so long ids go through String.valueOf before
     * lookup.
     */
    private final Map<String, Product> productsById = new HashMap();
    /**
     * Filled by loadCategories so the comma-separated child id strings can be resolved during tree
     * walks.
     */
    private final Map<Long, Category> categoriesById = new HashMap();
    /**
     * volatile because it is written on the loading thread and read through isReady from other
     * threads.
     */
    private volatile boolean loaded = false;
    /**
     * Above 200 records this list is created in createLoadTasks and filled by ProductLoader tasks;
     * otherwise reloadProducts assigns it.
     */
    private List<Product> products;
    private List<Category> categories;

    private static boolean hasBrand(Product product, String brand) {
        return brand.equals(product.productBrand);
    }

    /**
     * Returns products in the category and all its descendants. The id -1 means uncategorized
     * products, and an unknown id falls back to all products (id 0). Otherwise a breadth-first
     * walk follows each category's child id string, and a HashSet merges products listed under
     * several categories, so the result order is not defined.
     */
    private List<Product> findProductsInCategoryTree(long categoryId) {
        if (categoryId == -1) {
            return getProductsByCategoryId(categoryId);
        } else {
            Category category = categoriesById.get(categoryId);
            if (category == null) {
                return getProductsByCategoryId(0);
            } else {
                LinkedList<Category> set = new LinkedList<>();
                set.offer(category);
                HashSet<Product> resultSet = new HashSet<>();
                while (!set.isEmpty()) {
                    Category poll = set.poll();
                    // child is empty for categories where buildCategoryTree found no children,
                    // which ends the walk on that branch.
                    if (!TextUtils.isEmpty(poll.child)) {
                        String[] categoryIds = poll.child.split(",");
                        for (String id : categoryIds) {
                            set.offer(categoriesById.get(Long.parseLong(id)));
                        }
                    }
                    resultSet.addAll(getProductsByCategoryId(poll.categoryId));
                }
                return new ArrayList<>(resultSet);
            }
        }
    }

    /**
     * Reads every ProfileRecord, parses the JSON from readName into a Category and groups it by
     * level 1, 2 or 3; other levels are dropped. The list is laid out as level 1, then 2, then 3
     * so buildCategoryTree can search each level by index range: with 4 level-1 and 10 level-2
     * categories, level 2 sits at indexes 4 to 13 and level 3 starts at 14.
     */
    private List<Category> loadCategories() {
        try (Realm realm = openRealm()) {
            RealmResults<ProfileRecord> categoryRecords = realm.where(ProfileRecord.class).findAll();
            Logger.info("OfflineProductManager", "category list size:" + categoryRecords.size());
            List<Category> categoryList = new ArrayList<>();
            List<Category> level1 = new ArrayList<>(), level2 = new ArrayList<>(), level3 = new ArrayList<>();
            for (int i = 0; i < categoryRecords.size(); i++) {
                Category category = (Category) parseObject(categoryRecords.get(i).readName(), Category.class);
                switch (category.categoryLevel) {
                    case 1:
                        level1.add(category);
                        break;
                    case 2:
                        level2.add(category);
                        break;
                    case 3:
                        level3.add(category);
                        break;
                    default:
                        break;
                }
            }
            int categoryLevel1Size = level1.size();
            int categoryLevel2Size = level2.size();
            categoryList.addAll(level1);
            categoryList.addAll(level2);
            categoryList.addAll(level3);
            // The second argument is the start index of the level-3 slice, the sum of the level-1
            // and level-2 counts.
            buildCategoryTree(categoryLevel1Size, categoryLevel1Size + categoryLevel2Size, categoryList);
            for (Category category : categoryList) {
                categoriesById.put(category.categoryId, category);
            }
            return categoryList;
        }
    }

    /**
     * Returns the direct children of the category, or top-level categories (parentId 0) when
     * category is null, ordered by categorySort. It reads the categories field, so loading must
     * have finished.
     */
    private List<Category> getChildCategories(Category category) {
        final long parentId = category == null ? 0 : category.categoryId;
        return Stream
            .of(categories)
            .filter(value -> isChildOfCategory(parentId, value))
            .sorted((c, category1) -> compareCategorySort(c, category1))
            .toList();
    }

    /**
     * Category 0 returns the shared full products list itself rather than a new list; a category
     * with no products yields a new empty list.
     */
    private List<Product> getProductsByCategoryId(long categoryId) {
        // 0 表示全部分类
        if (categoryId == 0) {
            return products;
        }
        List<Product> productList = productsByCategoryId.get(categoryId);
        return productList == null ? new ArrayList<>() : productList;
    }

    private Comparator<Product> createComparator(String sortKey, int sortType) {
        return createComparatorWithPriceIndex(sortKey, sortType, 0);
    }

    /**
     * Delegates to SortComparators; createComparator passes price index 0.
     */
    private Comparator<Product> createComparatorWithPriceIndex(String sortKey, int sortType, int priceIndex) {
        return SortComparators.create(sortKey, sortType, priceIndex);
    }

    /**
     * Single-pass load used for 200 or fewer records: parses each CustomerRecord's readNickname
     * JSON into a Product in Realm result order.
     */
    private List<Product> loadProducts() {
        try (Realm realm = openRealm()) {
            RealmResults<CustomerRecord> customerRecords = realm.where(CustomerRecord.class).findAll();
            Logger.info("OfflineProductManager", "product list size:" + customerRecords.size());
            List<Product> productList = new ArrayList<>();
            for (int i = 0; i < customerRecords.size(); i++) {
                productList.add((Product) parseObject(customerRecords.get(i).readNickname(), Product.class));
            }
            Logger.info("OfflineProductManager", "load product list end:" + System.currentTimeMillis());
            return productList;
        }
    }

    /**
     * Applies each request field that is set, then the keyword search. A null field means no
     * constraint, and an empty brand or manufacturer list counts as unset. When nothing is set,
     * the input list itself is returned, which for category 0 is the shared full list.
     */
    private List<Product> filterProducts(OfflineProductRequest request, List<Product> productList) {
        if (TextUtils.isEmpty(request.searchContent) &&
                request.maxPrice == null && request.minPrice == null &&
                request.batchStatus == null && request.syncStatus == null &&
                request.cloudStates == null && !(request.filterRecommend != null && request.filterRecommend) &&
                (request.productBrand == null || request.productBrand.size() == 0) &&
                (request.productManufacturer == null || request.productManufacturer.size() == 0)) {
            return productList;
        }

        // The search text is trimmed and lowercased once; names and keys are lowercased at each
        // comparison, but productNo is compared as stored.
        String searchContent = TextUtils.isEmpty(request.searchContent) ? null : request.searchContent.trim().toLowerCase();
        List<String> productBrand = request.productBrand, productManufacturer = request.productManufacturer;
        int brandSize = productBrand == null ? 0 : productBrand.size();
        int manufacturerSize = productManufacturer == null ? 0 : productManufacturer.size();
        final boolean needFilterPrice = request.maxPrice != null || request.minPrice != null;
        // Missing bounds become 0 and Double.MAX_VALUE, so a request with only maxPrice 50 keeps
        // prices in [0, 50].
        double minPrice = request.minPrice == null ? 0 : request.minPrice;
        double maxPrice = request.maxPrice == null ? Double.MAX_VALUE : request.maxPrice;

        List<Product> products = new ArrayList<>();
        for (int i = 0, length = productList.size(); i < length; ++i) {
            Product product = productList.get(i);
            // 是否是推荐商品
            if (request.filterRecommend != null && request.filterRecommend && (product.productStatus & 2) == 0) {
                continue;
            }
            // 是否是云端商品
            if (request.cloudStates != null) {
                // A value of 1 keeps products with bit 1 of productStatus set and 0 keeps those
                // without it; any other value applies no filter.
                if (request.cloudStates == 1) {
                    if ((product.productStatus & 1) == 0) {
                        continue;
                    }
                } else if (request.cloudStates == 0) {
                    if ((product.productStatus & 1) != 0) {
                        continue;
                    }
                }
            }
            // 过滤商品价格
            if (needFilterPrice) {
                // The price comes from the first unit's priceList at request.priceIndex, so that
                // entry must exist for every product checked whenever a bound is given.
                Product.Unit.Price price = product.unitList.get(0).priceList.get(request.priceIndex);
                // With bit 0x80 set, the product's whole min–max range must lie inside the bounds,
                // so a 10–30 range fails a maximum of 25; otherwise only the single price is
                // checked.
                if ((product.productStatus & 0x80) != 0) {
                    if (price.minPrice < minPrice || price.maxPrice > maxPrice) {
                        continue;
                    }
                } else {
                    if (price.price < minPrice || price.price > maxPrice) {
                        continue;
                    }
                }
            }
            // 商品是否已经同步
            if (request.syncStatus != null && product.syncStatus != request.syncStatus) {
                continue;
            }

            // 是否启用批号
            if (request.batchStatus != null) {
                // Works like cloudStates, but on bit 1 of product.batchStatus.
                if (request.batchStatus == 0) {
                    if ((product.batchStatus & 1) != 0) {
                        continue;
                    }
                } else if (request.batchStatus == 1) {
                    if ((product.batchStatus & 1) == 0) {
                        continue;
                    }
                }
            }

            // 是否是品牌
            if (brandSize != 0 && (TextUtils.isEmpty(product.productBrand) || !Stream.of(productBrand).anyMatch(brand -> hasBrand(product, brand)))
                    // 是否是厂商
                    || (manufacturerSize != 0 && (TextUtils.isEmpty(product.productManufacturer) || !Stream.of(productManufacturer).anyMatch(brand -> hasManufacturer(product, brand))))) {
                // Reached when brands are requested and the product's brand is empty or not
                // listed, or likewise for manufacturers; when both lists are given, both must
                // match.
                continue;
            }
            products.add(product);
        }
        // 如果搜索项为空直接返回
        if (TextUtils.isEmpty(searchContent)) {
            return new ArrayList<>(products);
        }
        // 如果根据关键字搜索则先根据名称或者编码进行筛选,过滤后的集合
        Set<Product> result = new HashSet<>();
        // result collects name or number hits; the products that missed go to filteredProducts to
        // be tried against the barcode and key index.
        List<Product> filteredProducts = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            if (product.productName.toLowerCase().contains(searchContent)
                    || (product.productNo != null && product.productNo.contains(searchContent))) {
                result.add(product);
            } else {
                filteredProducts.add(product);
            }
        }
        //如果所有商品都已根据名称或编码匹配，就返回
        if (filteredProducts.isEmpty()) return new ArrayList<>(result);

        // Any key containing the search text adds its products, but only those that passed the
        // field filters and did not already match by name. Searching "690" matches the key
        // "6901234" and adds its products that are still in filteredProducts.
        Set<String> keys = productsByKey.keySet();
        for (String key : keys) {
            if (key.toLowerCase().contains(searchContent)) {
                List<Product> filterProduct = productsByKey.get(key);
                for (Product product : filterProduct) {
                    if (filteredProducts.contains(product)) {
                        result.add(product);
                    }
                }
            }
        }
        // The order follows the HashSet, not the input; sortProducts orders it afterwards.
        return new ArrayList<>(result);
    }

    private static boolean hasManufacturer(Product product, String brand) {
        return brand.equals(product.productManufacturer);
    }

    /**
     * Builds the tasks for TaskRunner: one category load plus product loading. Above 200 records
     * the range is split into four parts, with the last taking the remainder. For 1003 records
     * part is 250, giving 0–250, 250–500, 500–750 and 750–1003. products is replaced here by a new
     * empty list that the loaders share.
     */
    private List<Runnable> createLoadTasks() {
        List<Runnable> tasks = new ArrayList<>();
        tasks.add(this::reloadCategories);
        int count;
        try (Realm realm = openRealm()) {
            // The count is taken in a Realm that is closed before any task runs; ProductLoader
            // ranges rely on it.
            count = realm.where(CustomerRecord.class).findAll().size();
        }
        if (count > 200) {
            products = new ArrayList<>();
            int part = count / 4;
            for (int i = 0; i < 4; i++) {
                if (i == 3) {
                    tasks.add(new ProductLoader(products, i * part, count));
                } else {
                    tasks.add(new ProductLoader(products, i * part, (i + 1) * part));
                }
            }
        } else {
            tasks.add(this::reloadProducts);
        }
        return tasks;
    }

    /**
     * Returns the object SerializeUtils.copyObject gives for the indexed product, with
     * specDetailList and productSkuModels parsed from the record's readCompany and readEmail JSON.
     * SKUs default to an empty list. Returns null when no product is given or its record is not
     * found, so the indexed object itself is not given these fields.
     */
    private Product loadProductDetail(Product indexed) {
        if (indexed == null) {
            return null;
        }
        try (Realm realm = openRealm()) {
            CustomerRecord customerRecord = realm.where(CustomerRecord.class).equalTo("id", indexed.productId).findFirst();
            if (customerRecord != null) {
                Product cached = (Product) SerializeUtils.copyObject(indexed);
                cached.specDetailList = parseList(customerRecord.readCompany(), Spec.class);
                cached.productSkuModels = parseList(customerRecord.readEmail(), ProductSkuModel.class);
                if (cached.productSkuModels == null) {
                    cached.productSkuModels = new ArrayList<>();
                }
                return cached;
            }
        }
        return null;
    }

    /**
     * Rebuilds all three product maps from the list. Products without bit 0x100 in productStatus
     * are keyed by every unit's barcode values. Products with that bit are keyed by the string
     * list stored as JSON in their record's getNotes, which opens a Realm for each such product.
     */
    private void indexProducts(List<Product> products) {
        productsByCategoryId.clear();
        productsById.clear();
        productsByKey.clear();

        for (int i = 0, productListSize = products.size(); i < productListSize; ++i) {
            Product product = products.get(i);
            productsById.put(String.valueOf(product.productId), product);
            if ((product.productStatus & 0x100) == 0) {
                for (int j = 0; j < product.unitList.size(); ++j) {
                    if (product.unitList.get(j).barcodeList != null) {
                        indexByBarcodes(productsByKey, product.unitList.get(j).barcodeList, product);
                    }
                }
            } else {
                try (Realm realm = openRealm()) {
                    CustomerRecord customerRecord = realm.where(CustomerRecord.class).equalTo("id", product.productId).findFirst();
                    if (customerRecord != null) {
                        List<String> barcodes = parseList(customerRecord.getNotes(), String.class);
                        if (barcodes != null) {
                            indexByKeys(productsByKey, barcodes, product);
                        }
                    }
                }
            }
            // An empty categoryList puts the product under -1, the id findProductsInCategoryTree
            // uses for uncategorized items.
            if (product.categoryList.isEmpty()) {
                addProductToCategory(productsByCategoryId, -1, product);
            } else {
                for (int j = 0; j < product.categoryList.size(); ++j) {
                    addProductToCategory(productsByCategoryId, product.categoryList.get(j).categoryId, product);
                }
            }
        }
    }

    /**
     * Creates a key's list on first use and skips a product already present, so a barcode repeated
     * across units adds the product once.
     */
    private void indexByBarcodes(Map<String, List<Product>> productByKey, List<Barcode> barcodeList, Product product) {
        for (int i = 0; i < barcodeList.size(); ++i) {
            if (!productByKey.containsKey(barcodeList.get(i).barcodeValue)) {
                productByKey.put(barcodeList.get(i).barcodeValue, new ArrayList<>());
            }
            List<Product> productList = productByKey.get(barcodeList.get(i).barcodeValue);
            if (!productList.contains(product)) {
                productList.add(product);
            }
        }
    }

    /**
     * Same as indexByBarcodes, but keyed by plain strings.
     */
    private void indexByKeys(Map<String, List<Product>> productByKey, List<String> keys, Product product) {
        for (int i = 0; i < keys.size(); ++i) {
            if (!productByKey.containsKey(keys.get(i))) {
                productByKey.put(keys.get(i), new ArrayList<>());
            }
            List<Product> productList = productByKey.get(keys.get(i));
            if (!productList.contains(product)) {
                productList.add(product);
            }
        }
    }

    private void addProductToCategory(Map<Long, List<Product>> productsByCategory, long categoryId, Product product) {
        if (!productsByCategory.containsKey(categoryId)) {
            productsByCategory.put(categoryId, new ArrayList<>());
        }
        productsByCategory.get(categoryId).add(product);
    }

    private static String toCategoryIdString(Category category) {
        return String.valueOf(category.categoryId);
    }

    private static boolean isChildOfCategory(long parentId, Category value) {
        return value.parentId == parentId;
    }

    private static int compareCategorySort(Category o1, Category o2) {
        return Integer.compare(o1.categorySort, o2.categorySort);
    }

    private List<Product> applyFilter(OfflineProductRequest request, List<Product> filteredProducts) {
        return filterProducts(request, filteredProducts);
    }

    /**
     * Sorts a new list twice, first by createTime and then by the request's key. Collections.sort
     * is stable, so products that tie on the request key stay in createTime order.
     */
    private List<Product> sortProducts(OfflineProductRequest request, List<Product> filteredProducts) {
        filteredProducts = new ArrayList<>(filteredProducts);
        Collections.sort(filteredProducts, createComparatorWithPriceIndex("createTime", 0, 0));
        Collections.sort(filteredProducts, createComparatorWithPriceIndex(request.sortKey, request.sortType, request.priceIndex));
        return filteredProducts;
    }

    private void reloadCategories() {
        categories = loadCategories();
    }

    private void reloadProducts() {
        products = loadProducts();
    }

    /**
     * Runs as TaskRunner's completion step. It sorts the shared products list by modifyTime in
     * place before indexing, so the category and key lists follow that order. loaded is set last,
     * so isReady turns true only after the indexes exist.
     */
    private void buildIndexes() {
        Collections.sort(products, createComparator("modifyTime", 1));
        indexProducts(products);
        loaded = true;
    }

    /**
     * Called on the manager's thread by onStart.
     */
    private void startLoading() {
        TaskRunner
                .whenDone(this::buildIndexes)
                .addTasks(createLoadTasks())
                .execute();
    }

    /**
     * Stores the list under resourceId through DataManager with the flag false, then returns a
     * fixed response for the callback.
     */
    private static VoidResp saveProducts(String resourceId, List<Product> products) {
        DataManager.getInstance().putObjectListWithFlag(resourceId, products, false);
        return VoidResp.DEFAULT;
    }

    /**
     * 为商品分类构建分类树
     *
     * @param categoryLevel1Size    一级分类的个数 0-categoryLevel1Size
     * @param categoryLevel2Offset  三级分类起始索引（等于一级和二级分类的个数之和）
     * @param categoryLevel2to3List 按层级排列的一级、二级和三级分类的集合
     */
    private void buildCategoryTree(int categoryLevel1Size, int categoryLevel2Offset, List<Category> categoryLevel2to3List) {
        // The queue starts with a new Category as the root; its level and id are used as the
        // parent of the top-level categories.
        LinkedList<Category> categoryLevel1to2 = new LinkedList<>();
        categoryLevel1to2.offer(new Category());
        while (!categoryLevel1to2.isEmpty()) {
            List<Category> categoryLevel2;
            categoryLevel2 = new ArrayList<>();

            Category poll = categoryLevel1to2.poll();
            //父分类分类层级
            int categoryLevel = poll.categoryLevel;
            //父分类ID
            long categoryId = poll.categoryId;

            //如果父分类为二级分类，则直接从三级分类列表中开始遍历寻找其子分类
            int beginIndex = 0;
            // Each parent searches only the next level's slice. The root scans [0, level1Size), a
            // level-1 parent scans [level1Size, offset) and a level-2 parent scans [offset, size);
            // with sizes 4, 10 and 20, a level-1 parent scans indexes 4 to 13.
            if (categoryLevel == 1) {
                beginIndex = categoryLevel1Size;
            } else if (categoryLevel == 2) {
                beginIndex = categoryLevel2Offset;
            }
            //为父分类寻找子分类
            int endIndex = categoryLevel == 0 ? categoryLevel1Size : (categoryLevel == 1 ? categoryLevel2Offset : categoryLevel2to3List.size());

            for (; beginIndex < endIndex; beginIndex++) {
                if (categoryLevel2to3List.get(beginIndex).parentId == categoryId) {
                    Category currentCategory = categoryLevel2to3List.get(beginIndex);
                    categoryLevel2.add(currentCategory);
                    // Level-3 categories are not queued, since no deeper slice exists to search.
                    if (currentCategory.categoryLevel != 3) {
                        categoryLevel1to2.offer(currentCategory);
                    }
                }
            }

            // child is stored as joined ids such as "12,15,19", which findProductsInCategoryTree
            // splits again; categories without children keep their parsed child value.
            if (!categoryLevel2.isEmpty()) {
                //为父分类设置子分类
                poll.childrenCount = categoryLevel2.size();
                poll.child = Stream
                        .of(categoryLevel2)
                        .map(OfflineProductManager::toCategoryIdString)
                        .collect(Collectors.joining(","));
            }
        }
    }

    public Disposable observeChildCategories(Category category, ResultCallback<List<Category>> callback) {
        // getChildCategories runs on the calling thread when just() is built; only delivery goes
        // through the transformer to the main thread.
        return Observable
                .just(getChildCategories(category))
                .compose(getSchedulerTransformer())
                .subscribe(callback::onResult, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Disposable observeProductsByKey(String key, ResultCallback<List<Product>> callback) {
        return Observable
                .just(getProductsByKey(key))
                .compose(getSchedulerTransformer())
                .subscribe(callback::onResult, callback::onError);
    }

    /**
     * A known key returns the indexed list itself, shared with the index; an unknown key gets a
     * new empty list.
     */
    public List<Product> getProductsByKey(String key) {
        List<Product> productList = productsByKey.get(key);
        return productList == null ? new ArrayList<>() : productList;
    }

    /**
     * 根据商品id获取商品，是否需要包含商品详情
     */
    public Product getProductById(long productId, boolean withDetail) {
        // productsById is keyed by the decimal string of the id.
        return findProduct(String.valueOf(productId), withDetail);
    }

    public Product getProductById(String productId) {
        return findProduct(productId, false);
    }

    /**
     * 根据商品id获取商品，是否需要包含商品详情
     */
    public Product findProduct(String productId, boolean withDetail) {
        // Without detail the indexed object is returned directly; with detail a Realm lookup
        // builds the detailed object.
        return withDetail
                ? loadProductDetail(productsById.get(productId))
                : productsById.get(productId);
    }

    public Disposable queryProducts(OfflineProductRequest request, ResultCallback<List<Product>> callback) {
        // The category lookup runs on the calling thread; the filter and sort maps run on the
        // manager's thread and the result arrives on the main thread.
        return Observable
                .just(findProductsInCategoryTree(request.categoryId))
                .map(filteredProducts -> applyFilter(request, filteredProducts))
                .map(filteredProducts -> sortProducts(request, filteredProducts))
                .compose(getSchedulerTransformer())
                .subscribe(callback::onResult, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public Disposable observeSkuModels(String resourceId, ResultCallback<List<ProductSkuModel>> callback) {
        return Observable
                .fromCallable(() -> loadSkuModels(resourceId))
                .compose(getSchedulerTransformer())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    /**
     * Reads the SKU list stored under resourceId, then overwrites it with an empty list, so a
     * second call returns the empty list.
     */
    private static List<ProductSkuModel> loadSkuModels(String resourceId) {
        DataManager dataManager = DataManager.getInstance();
        List<ProductSkuModel> productSkuModels = dataManager.getObjectListWithFlag(resourceId, ProductSkuModel.class, false);
        dataManager.putObjectListWithFlag(resourceId, new ArrayList<ProductSkuModel>(), false);
        return productSkuModels;
    }

    /**
     * Batch form of loadProductDetail for ids in productsById; keeps the input order and shares
     * one Realm.
     */
    List<Product> loadProductDetails(List<Long> ids) {

        try (Realm realm = openRealm()) {
            List<Product> results = new ArrayList<>();
            for (long id : ids) {
                Product indexed = productsById.get(String.valueOf(id));
                CustomerRecord customerRecord = realm.where(CustomerRecord.class).equalTo("id", indexed.productId).findFirst();
                Product cached = (Product) SerializeUtils.copyObject(indexed);
                cached.specDetailList = parseList(customerRecord.readCompany(), Spec.class);
                cached.productSkuModels = parseList(customerRecord.readEmail(), ProductSkuModel.class);
                if (cached.productSkuModels == null) {
                    cached.productSkuModels = new ArrayList<>();
                }
                results.add(cached);
            }
            return results;
        }
    }

    @Override
    public void onStart() {
        // Loading is posted to the manager's thread so onStart returns at once; isReady stays
        // false until buildIndexes finishes.
        handler.post(this::startLoading);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    public Disposable observeSaveProducts(String resourceId, List<Product> products, ResultCallback<VoidResp> callback) {
        // saveProducts runs on the manager's thread once subscribed.
        return Observable
                .fromCallable(() -> saveProducts(resourceId, products))
                .compose(getSchedulerTransformer())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    /**
     * Parses the CustomerRecord rows in [startIndex, endIndex) into the shared list. Adds lock on
     * that list; order across loaders is later fixed by the modifyTime sort in buildIndexes.
     */
    private static class ProductLoader implements Runnable {
        private int startIndex;
        private int endIndex;
        private final List<Product> products;

        private ProductLoader(List<Product> products, int startIndex, int endIndex) {
            this.products = products;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        private void addProduct(Product product) {
            synchronized (products) {
                products.add(product);
            }
        }

        @Override
        public void run() {
            // Each loader opens its own Realm, since a Realm instance is bound to the thread that
            // opened it.
            try (Realm realm = DataManager.getInstance().getRealm()) {
                Logger.infoWithArgs("OfflineProductManager", "load product list start: %d , end: %d", startIndex, endIndex);
                long executeTime = System.currentTimeMillis();
                RealmResults<CustomerRecord> customerRecords = realm.where(CustomerRecord.class).findAll();

                // Indexes refer to findAll() order, which has to match the count taken in
                // createLoadTasks for the ranges to cover every record once.
                for (int i = startIndex; i < endIndex; i++) {
                    addProduct(JsonConverter.parseObject(customerRecords.get(i).readNickname(), Product.class));
                }

                Logger.info("OfflineProductManager", "load product list end , time:" + (System.currentTimeMillis() - executeTime));
            }
        }
    }
}
