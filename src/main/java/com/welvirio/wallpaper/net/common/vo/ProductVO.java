/*
 * Holds one product's data as a mutable bean: identity and sku, name, description, prices, an
 * amount, a list of feature entries and a checked flag, all read and written through the getters
 * and setters below.
 */
package com.welvirio.wallpaper.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

public class ProductVO {

    private long id;

    private String sku;

    private String name;

    /**
     * Price is kept as BigDecimal, so decimal amounts are stored exactly rather than as binary
     * floating point; oldPrice below uses the same type.
     */
    private BigDecimal price;

    private String application;

    private int amount;

    private String description;

    private boolean customPrice;

    private BigDecimal oldPrice;

    /**
     * The setter stores the caller's list reference as given and the getter returns that same
     * reference, so a change made through either one is seen by both.
     */
    private List<ProductFeatureVO> productFeatures;

    /**
     * Read through isChecked() and written through setChecked(), which is the only setter in this
     * class that returns this and so can be chained.
     */
    private boolean isChecked;

    public int getAmount() {
        return amount;
    }

    public String getApplication() {
        return application;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public String getSku() {
        return sku;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isCustomPrice() {
        return customPrice;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public ProductVO setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPrice(BigDecimal oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductFeatures(List<ProductFeatureVO> productFeatures) {
        this.productFeatures = productFeatures;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
