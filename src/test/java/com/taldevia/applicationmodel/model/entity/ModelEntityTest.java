/*
 * Checks ModelEntity against the example shop model and a small descriptor: the system, user, root
 * and indicator tests, full names, reverse foreign relations, and how the createField methods
 * order fields and reject duplicates. entityRules changes the entity type of product in the model
 * it gets from ModelTest.shop.
 */
package com.taldevia.applicationmodel.model.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taldevia.applicationmetamodel.model.entity.EntityType;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.ModelTest;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnumValue;
import com.taldevia.datatype.DataType;
import com.taldevia.datatype.color.ColorEnum;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ModelEntityTest {

  @Test
  public void entityRules() throws Exception {
    Model aModel = ModelTest.shop();
    ModelEntity aUser = aModel.getEntity("user");
    ModelEntity aProduct = aModel.getEntity("product");

    assertTrue(aUser.isSystem());
    // isAllowed(flag) is true here exactly when flag matches isSystem: the system user passes only
    // true, and product only false.
    assertTrue(aUser.isAllowed(true));
    assertFalse(aUser.isAllowed(false));
    assertFalse(aProduct.isAllowed(true));
    assertTrue(aProduct.isAllowed(false));

    assertTrue(aUser.isUser());
    assertFalse(aProduct.isUser());

    assertTrue(aProduct.isRoot());
    assertFalse(aModel.getEntity("orderLine").isRoot());
    // Either indicator type takes product out of the roots, so whether an entity is a root depends
    // on its entity type.
    aProduct.getProperties().getModelProperties().setEntityType(EntityType.COLOREDINDICATOR);
    assertTrue(aProduct.isColoredIndicator());
    assertFalse(aProduct.isRoot());
    aProduct.getProperties().getModelProperties().setEntityType(EntityType.INDICATOR);
    assertTrue(aProduct.isIndicator());
    assertFalse(aProduct.isRoot());
    assertFalse(aProduct.isSystem());

    // Full names join the lower-cased model and entity names with a dot, then the field name, so
    // shop, orderLine and quantity give shop.orderline.quantity.
    assertEquals("shop.orderline", aModel.getEntity("orderLine").getFullName());
    assertEquals("shop.orderline.quantity", aModel.getEntity("orderLine").getField("quantity").getFullName());
    // orderLine is listed because its product field is a foreign relation to product.
    assertEquals(Arrays.asList(aModel.getEntity("orderLine")), aProduct.getReverseForeignRelations());
  }

  @Test
  public void createsFieldsInOrder() throws Exception {
    Model aModel = Model.createModel(ModelTest.descriptor(ModelTest.entity("book"), ModelTest.entity("author")));
    ModelEntity aBook = aModel.getEntity("book");

    ModelField aTitle = aBook.createFieldTyped(null, "title", DataType.STRING);
    ArrayList<ModelFieldEnumValue> aValues = new ArrayList<ModelFieldEnumValue>(List.of(new ModelFieldEnumValue("DRAFT", ColorEnum.GREY)));
    ModelField aState = aBook.createFieldEnum(null, "state", aValues);
    ModelField aDay = aBook.createFieldEnum(7, "day", DayOfWeek.class);
    ModelField anAuthor = aBook.createFieldRelationForeign(null, "author", aModel.getEntity("author"));

    // getFields keeps creation order, not order values: day, given 7, still comes before author.
    assertEquals(Arrays.asList(aBook.getPrimaryField(), aTitle, aState, aDay, anAuthor), aBook.getFields());
    assertEquals(Integer.valueOf(1), aTitle.getOrder());
    // Here a null order equals the field's index in getFields: title gets 1 after the id, and
    // author gets 4 even though day was given 7.
    assertEquals(Integer.valueOf(4), anAuthor.getOrder());
    assertSame(aTitle, aBook.getField("TITLE"));
    assertNull(aBook.getField(null));

    String[] aMessages = new String[3];
    // None of these try blocks calls fail, so a call that does not throw leaves its slot null and
    // the comparison below fails instead.
    try {
      aBook.createFieldTyped(8, "Title", DataType.TEXT);
    } catch (Exception anException) {
      aMessages[0] = anException.getMessage();
    }
    try {
      aBook.createFieldTypedPrimary();
    } catch (Exception anException) {
      aMessages[1] = anException.getMessage();
    }
    try {
      aBook.getField("isbn");
    } catch (Exception anException) {
      aMessages[2] = anException.getMessage();
    }
    // Duplicate names are found regardless of case and reported with the full entity name
    // test.book, while the unknown-field message uses only book.
    assertEquals(Arrays.asList("Field(Title) has already been created for entity(test.book)",
                               "Primary field(id) is already set for entity(test.book)",
                               "Unknown field(isbn) for entity(book)"), Arrays.asList(aMessages));
    // Still five fields: the failed calls added none.
    assertEquals(5, aBook.getFields().size());
  }
}
