/*
 * Holds the server fields shared by beans: endpoint, object_id, resource_uri, an enabled flag, and
 * created_at and updated_at as ints. Equality and hash depend only on object_id, so two instances
 * with the same id are equal even when their other fields differ.
 */
package com.britevo.wifi.model;

public class BaseBean extends BaseResponse {
  private String endpoint;
  private int created_at;
  private boolean enabled;
  private String object_id;
  private String resource_uri;
  private int updated_at;

  public String getEndpoint() {
    return endpoint;
  }

  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }

  public int getCreated_at() {
    return created_at;
  }

  public void setCreated_at(int created_at) {
    this.created_at = created_at;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public String getObject_id() {
    return object_id;
  }

  public void setObject_id(String object_id) {
    this.object_id = object_id;
  }

  public String getResource_uri() {
    return resource_uri;
  }

  public void setResource_uri(String resource_uri) {
    this.resource_uri = resource_uri;
  }

  public int getUpdated_at() {
    return updated_at;
  }

  public void setUpdated_at(int updated_at) {
    this.updated_at = updated_at;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof, so a subclass instance never equals a BaseBean or another
    // subclass with the same object_id.
    if (o == null || getClass() != o.getClass()) return false;
    BaseBean baseBean = (BaseBean) o;
    // Two null ids count as equal.
    return object_id != null ? object_id.equals(baseBean.object_id) : baseBean.object_id == null;
  }

  @Override public int hashCode() {
    // A null id hashes to 0, which fits equals treating null ids as equal.
    return object_id != null ? object_id.hashCode() : 0;
  }
}
