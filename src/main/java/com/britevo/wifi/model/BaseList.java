/*
 * Generic page wrapper: objects holds this page's items of type T, and meta holds the paging
 * numbers that place the page and point to the next one. Meta is nested and is itself a
 * BaseResponse, so it is Serializable too.
 */
package com.britevo.wifi.model;

import java.util.List;

/**
 * A page of a list endpoint: {meta: {limit, next, offset, total_count}, objects: [...]}.
 */
public class BaseList<T> extends BaseResponse {
    private Meta meta;
    private List<T> objects;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<T> getObjects() {
        return objects;
    }

    public void setObjects(List<T> objects) {
        this.objects = objects;
    }

    /**
     * next is the address of the following page, or null on the last one.
     */
    public static class Meta extends BaseResponse {
        /**
         * These hold only what the server reports. Nothing here computes them or checks them
         * against each other or against the size of objects.
         */
        private int limit;
        private String next;
        private int offset;
        private int total_count;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
