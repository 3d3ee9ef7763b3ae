/*
 * Checks how Model turns a JSON descriptor into entities, fields and relations linked in both
 * directions, mostly on example/shop.json and on small single-quoted descriptors built by
 * descriptor and entity. The tests cover lookups, the errors raised by inconsistent descriptors,
 * an export read back by createModel, the tab-indented tree printed by toString and main, and the
 * static shared instance behind initialize and reload.
 */
package com.taldevia.applicationmodel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationmetamodel.model.entity.ListType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.applicationmodel.model.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.applicationmodel.model.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.datatype.color.ColorEnum;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;

public class ModelTest {

  static final String SHOP = "example/shop.json";

  public static Model shop() throws Exception {
    return Model.createModel(new JSONObject(Files.readString(Path.of(SHOP))));
  }

  // A descriptor named "Test" whose entities are given as JSON texts.
  public static JSONObject descriptor(String... anEntities) {
    // org.json accepts the single quotes. With no arguments this gives {'name': 'Test',
    // 'entities': []}, a model with no entities. Names are pasted in unescaped, so they must not
    // contain quotes.
    return new JSONObject("{'name': 'Test', 'entities': [" + String.join(",", anEntities) + "]}");
  }

  public static String entity(String aName, String... aFields) {
    // For example, entity("b") gives {'name': 'b', 'fields': []}, an entity with no declared
    // fields, though the model still gives it its primary id.
    return "{'name': '" + aName + "', 'fields': [" + String.join(",", aFields) + "]}";
  }

  @Test
  public void buildsEntitiesFieldsAndLinkedRelations() throws Exception {
    Model aModel = shop();

    assertEquals(Integer.valueOf(8080), aModel.getProperties().getApplicationProperties().getBackendPort());
    assertEquals("admin@shop.example", aModel.getProperties().getApplicationProperties().getAdminLogin().getValue());

    ModelEntity aCustomer = aModel.getEntity("customer");
    assertEquals("Customers", aCustomer.getProperties().getDisplayProperties().getPluralLabel());
    assertEquals(ListType.TABLE, aCustomer.getProperties().getDisplayProperties().getListType());
    // getUnicity is an array of column groups; [0][0] is the first column of the first group.
    assertEquals("email", aCustomer.getProperties().getDatabaseProperties().getUnicity()[0][0]);
    assertFalse(aCustomer.getField("name").getProperties().getDatabaseProperties().isNullable());
    assertTrue(aCustomer.getField("email").getProperties().getDatabaseProperties().isUnique());
    assertFalse(aModel.getEntity("user").getProperties().getModelProperties().isOwned());

    // every entity starts with its own primary id; the descriptor's primary field is skipped
    for (ModelEntity anEntity : aModel.getEntities().values()) {
      assertSame(anEntity.getPrimaryField(), anEntity.getFields().get(0));
    }
    // Four fields: the id plus label, price and internalCode, the names used by later tests.
    assertEquals(4, aModel.getEntity("product").getFields().size());

    ModelEntity anOrder = aModel.getEntity("order");
    ModelFieldEnum aStatus = (ModelFieldEnum) anOrder.getField("status");
    assertEquals(ColorEnum.GREEN, aStatus.getValues().get("PAID").getColor());
    assertEquals(DayOfWeek.class, ((ModelFieldEnum) anOrder.getField("deliveryDay")).getSource());

    ModelFieldRelationChildMultiple anOrders = (ModelFieldRelationChildMultiple) aCustomer.getField("orders");
    ModelFieldRelationParent aCustomerField = (ModelFieldRelationParent) anOrder.getField("customer");
    // order.customer and customer.orders each point at the other once the model is built.
    assertSame(aCustomerField, anOrders.getParentField());
    assertSame(anOrders, aCustomerField.getChildMultipleField());
    ModelFieldRelationChildSingle anInvoice = (ModelFieldRelationChildSingle) anOrder.getField("invoice");
    // order.invoice is a child-single field whose parent field lives in the invoice entity and
    // points back at it.
    assertSame(anInvoice, anInvoice.getParentField().getChildSingleField());
    assertSame(aModel.getEntity("invoice"), anInvoice.getParentField().getEntity());
  }

  @Test
  public void inconsistentDescriptorsThrow() {
    String aTarget = entity("b");
    // Each pair is a descriptor fragment and a text that the error message must contain. The cases
    // are an enum with neither source nor values, a child-single field with no matching field in
    // b, a parent-field naming a field that b lacks, a second field whose name differs only in
    // case, a relation with no relation-type, and a relation-type name that RelationType lacks.
    // Full names in messages lower-case the model name, so Test, a and c give test.a.c.
    String[][] aCases = {
      {entity("a", "{'name': 'e', 'type': 'enum'}"), "Missing source or values"},
      {entity("a", "{'name': 'c', 'type': 'relation', 'relation-type': 'CHILD_SINGLE', 'destination': 'b'}") + "," + aTarget,
        "No reverse field found for field(test.a.c)"},
      {entity("a", "{'name': 'c', 'type': 'relation', 'relation-type': 'CHILD_MULTIPLE', 'destination': 'b', 'parent-field': 'p'}") + "," + aTarget,
        "Unknown field(p) for entity(b)"},
      {entity("a", "{'name': 'x', 'type': 'typed', 'data-type': 'STRING'}", "{'name': 'X', 'type': 'enum', 'source': 'java.time.DayOfWeek'}"),
        "Field(X) has already been created"},
      {entity("a", "{'name': 'r', 'type': 'relation', 'destination': 'a'}"), "Unhandled relation type(null)"},
      {entity("a", "{'name': 'r', 'type': 'relation', 'relation-type': 'SIBLING', 'destination': 'a'}"), "relation-type"},
    };
    for (String[] aCase : aCases) {
      try {
        Model.createModel(descriptor(aCase[0]));
        // fail throws AssertionError, which is not an Exception, so the catch below cannot swallow
        // it, and a descriptor that builds without error fails the test.
        fail("no error for " + aCase[0]);
      } catch (Exception anException) {
        // Only a substring is checked; the actual message is shown when it does not match.
        assertTrue(anException.getMessage(), anException.getMessage().contains(aCase[1]));
      }
    }
  }

  @Test
  public void sharedInstanceIsBuiltOnceAndReplacedByReload() throws Exception {
    // The shared instance is static, so this test expects nothing earlier in the run to have set
    // it; it also ends with the instance unset, after the failed reload.
    assertNull(Model.getInstance());
    try (InputStream aStream = new FileInputStream(SHOP)) {
      Model.initialize(aStream);
    }
    Model aShop = Model.getInstance();
    assertEquals("Shop", aShop.getName());

    // A second initialize is ignored: the Shop model stays in place even though another descriptor
    // is given.
    Model.initialize(descriptor());
    assertSame(aShop, Model.getInstance());

    Model.reload(new ByteArrayInputStream(descriptor().toString().getBytes()));
    assertEquals("Test", Model.getInstance().getName());

    try {
      Model.reload(descriptor(entity("a", "{'name': 'e', 'type': 'enum'}")));
      fail();
    } catch (Exception anException) {
      // A reload that fails leaves no instance, not the earlier Test model.
      assertNull(Model.getInstance());
    }
  }

  @Test
  public void exportReadsBackIntoTheSameModel() throws Exception {
    Model aModel = shop();
    StringWriter aWriter = new StringWriter();
    // The generator is closed at the end of the try block, which flushes its output into the
    // writer before toString reads it.
    try (JsonGenerator aGenerator = new JsonFactory().createGenerator(aWriter)) {
      // export adds keys to an object that the caller opens and closes, so the test wraps it in
      // start and end calls.
      aGenerator.writeStartObject();
      aModel.export(aGenerator);
      aGenerator.writeEndObject();
    }
    String anExport = aWriter.toString();
    // Enum values are exported as objects with a name and a color, and a child-single relation
    // exports its destination and the parent field on the reverse side.
    assertTrue(anExport, anExport.contains("{\"name\":\"PAID\",\"color\":\"GREEN\"}"));
    assertTrue(anExport, anExport.contains("\"relation-type\":\"CHILD_SINGLE\",\"destination\":\"invoice\",\"parent-field\":\"order\""));

    Model aCopy = Model.createModel(new JSONObject(anExport));
    assertEquals(aModel.toString(), aCopy.toString());
    assertSame(aCopy.getEntity("customer").getField("orders"), ((ModelFieldRelationParent) aCopy.getEntity("order").getField("customer")).getChildMultipleField());
    assertEquals("secret", aCopy.getProperties().getApplicationProperties().getAdminPassword().getValue());
    assertTrue(aCopy.getEntity("user").isSystem());
    assertEquals("Customer", aCopy.getEntity("customer").getProperties().getDisplayProperties().getLabel());
    assertFalse(aCopy.getEntity("customer").getField("name").getProperties().getDatabaseProperties().isNullable());
    assertFalse(aCopy.getEntity("product").getField("internalCode").getProperties().getRightProperties().isEditable());
    assertEquals("Label", aCopy.getEntity("product").getField("label").getProperties().getDisplayProperties().getLabel());
  }

  @Test
  public void printsTheTreeIndentedByLevel() throws Exception {
    String aTree = shop().toString();
    // The tree starts with a newline; entities are indented by one tab and fields by two, and the
    // primary id shows Primary(true).
    assertTrue(aTree, aTree.startsWith("\nMODEL-->Name(Shop), Package(com.example.shop)\n\tENTITY-->Name(customer)\n\t\tFIELD-->Name(id), Type(LONG), Primary(true)\n"));
    assertTrue(aTree, aTree.contains("\n\t\tRELATION-->Destination(order), Name(orders), Type(CHILD_MULTIPLE)\n"));
    assertTrue(aTree, aTree.contains("\n\t\tFIELD-->Name(status), Type(ENUM), Values({CANCELLED=RED, NEW=BLUE, PAID=GREEN}), Source()\n"));
    assertTrue(aTree, aTree.contains("\n\t\tFIELD-->Name(deliveryDay), Type(ENUM), Values({}), Source(java.time.DayOfWeek)\n"));
  }

  @Test
  public void queriesEntitiesAndFields() throws Exception {
    Model aModel = shop();
    // Entity lookup ignores case, and names come back lower-cased, so orderLine is listed as
    // orderline.
    assertSame(aModel.getEntity("orderLine"), aModel.getEntity("ORDERLINE"));
    assertEquals(Set.of("customer", "invoice", "order", "orderline", "product", "user"), aModel.getEntityNames());
    assertEquals(Set.of("customer", "product", "user"), aModel.getRootEntityNames());
    // fields created out of order come out by ascending order; the hidden and generic ones are left out
    assertEquals(Arrays.asList("customer", "status", "deliveryDay", "lines", "invoice"), aModel.getVisibleFieldNames("order"));
    assertEquals(Arrays.asList("label", "price"), aModel.getVisibleFieldNames("product"));
    assertEquals("product", aModel.getDestinationEntityName("orderLine", "product"));
    // The result is the name of the reverse parent field in the destination entity: invoice.order
    // for order.invoice, and order.customer for customer.orders.
    assertEquals("order", aModel.getChildToParentFieldName("order", "invoice"));
    assertEquals("customer", aModel.getChildToParentFieldName("customer", "orders"));

    try {
      aModel.getDestinationEntity("customer", "name");
      fail();
    } catch (Exception anException) {
      assertEquals("Field(name) of entity(customer) is not a relation field", anException.getMessage());
    }
    try {
      aModel.getChildToParentFieldName("order", "customer");
      fail();
    } catch (Exception anException) {
      assertEquals("Field(customer) of entity(order) is not a child-single or child-multiple field", anException.getMessage());
    }
  }

  @Test
  public void mainPrintsTheTreeOfTheFileNamed() throws Exception {
    PrintStream anOut = System.out;
    ByteArrayOutputStream aBuffer = new ByteArrayOutputStream();
    // System.out is swapped for a buffer and restored in finally, so a failure inside main cannot
    // leave later tests writing into the buffer.
    System.setOut(new PrintStream(aBuffer));
    try {
      Model.main(new String[] {SHOP});
    } finally {
      System.setOut(anOut);
    }
    // Splitting on newlines lets each printed line be matched exactly, tabs included; here the
    // entity keeps its descriptor spelling orderLine.
    List<String> aLines = Arrays.asList(aBuffer.toString().split("\n"));
    assertTrue(aLines.contains("MODEL-->Name(Shop), Package(com.example.shop)"));
    assertTrue(aLines.contains("\tENTITY-->Name(orderLine)"));
    assertTrue(aLines.contains("\t\tFIELD-->Name(quantity), Type(INTEGER)"));
    assertTrue(aLines.contains("\t\tRELATION-->Destination(product), Name(product), Type(FOREIGN)"));

    try {
      Model.main(new String[] {"example/missing.json"});
      fail();
    } catch (NoSuchFileException anException) {
      assertNotNull(anException.getMessage());
    }
  }
}
