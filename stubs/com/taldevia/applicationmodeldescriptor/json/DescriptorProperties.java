// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.json;

import com.taldevia.applicationmetamodel.model.entity.EntityType;
import com.taldevia.applicationmetamodel.model.entity.ListType;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.password.Password;

import java.util.function.Function;
import java.util.function.IntFunction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One property group of the descriptor (application, model, database, right or display
 * properties), read from its JSON object. A missing key gives the model's default.
 */
public class DescriptorProperties {

  private final JSONObject json;

  public DescriptorProperties(JSONObject aJSON) {
    this.json = aJSON;
  }

  // The group under aKey, or null when the key is absent.
  public static DescriptorProperties get(JSONObject aJSON, String aKey) {
    return aJSON.has(aKey) ? new DescriptorProperties(aJSON.getJSONObject(aKey)) : null;
  }

  // The constant named under aKey, or null when the key is absent; an unknown name throws.
  public static <E extends Enum<E>> E getEnum(JSONObject aJSON, String aKey, Class<E> anEnumClass) {
    return aJSON.has(aKey) ? aJSON.getEnum(anEnumClass, aKey) : null;
  }

  // The objects of the array under aKey, each read by aReader, or null when the key is absent.
  public static <T> T[] getArray(JSONObject aJSON, String aKey, Function<JSONObject, T> aReader, IntFunction<T[]> anArrayMaker) {
    JSONArray anArray = aJSON.optJSONArray(aKey);
    if (anArray == null) {
      return null;
    }
    T[] anItems = anArrayMaker.apply(anArray.length());
    for (int i = 0; i < anItems.length; i++) {
      anItems[i] = aReader.apply(anArray.getJSONObject(i));
    }
    return anItems;
  }

  public Email getAdminLogin() {
    return this.json.has("admin-login") ? new Email(this.json.getString("admin-login")) : null;
  }

  public Password getAdminPassword() {
    return this.json.has("admin-password") ? new Password(this.json.getString("admin-password")) : null;
  }

  public Integer getBackendPort() {
    return this.json.optIntegerObject("backend-port", null);
  }

  public Integer getFrontendPort() {
    return this.json.optIntegerObject("frontend-port", null);
  }

  public boolean isGenerated() {
    return this.json.optBoolean("generated", false);
  }

  public boolean isGeneric() {
    return this.json.optBoolean("generic", false);
  }

  public boolean isFacade() {
    return this.json.optBoolean("facade", false);
  }

  public boolean isOwned() {
    return this.json.optBoolean("owned", true);
  }

  public EntityType getEntityType() {
    return getEnum(this.json, "type", EntityType.class);
  }

  public String getDomainName() {
    return this.json.optString("domain-name", null);
  }

  public String getDefinitionName() {
    return this.json.optString("definition-name", null);
  }

  public String getServiceName() {
    return this.json.optString("service-name", null);
  }

  public String getControllerName() {
    return this.json.optString("controller-name", null);
  }

  public String[][] getUnicity() {
    JSONArray anArray = this.json.optJSONArray("unicity");
    if (anArray == null) {
      return null;
    }
    String[][] aUnicity = new String[anArray.length()][];
    for (int i = 0; i < aUnicity.length; i++) {
      aUnicity[i] = anArray.getJSONArray(i).toList().toArray(new String[0]);
    }
    return aUnicity;
  }

  public boolean isNullable() {
    return this.json.optBoolean("nullable", true);
  }

  public boolean isUnique() {
    return this.json.optBoolean("unique", false);
  }

  public boolean isEditable() {
    return this.json.optBoolean("editable", true);
  }

  public boolean isVisible() {
    return this.json.optBoolean("visible", true);
  }

  public String getDisplayPattern() {
    return this.json.optString("display-pattern", null);
  }

  public String getLabel() {
    return this.json.optString("label", null);
  }

  public String getPluralLabel() {
    return this.json.optString("plural-label", null);
  }

  public ListType getListType() {
    return getEnum(this.json, "list-type", ListType.class);
  }

}
