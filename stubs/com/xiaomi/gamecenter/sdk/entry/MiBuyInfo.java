// Stand-in for the Xiaomi game-center SDK's purchase request (billing service, not rebuilt).
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpOrderId;
    private String productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "订单号 " + cpOrderId + "，商品 " + productCode + "，数量 " + count;
    }
}
