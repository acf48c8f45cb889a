/*
 * Describes the database as a greenDAO schema of five tables, each given an auto id and its typed
 * columns, and generates the Java sources into the directory passed as the first argument.
 */
import org.greenrobot.greendao.generator.*;

/** The database schema; greenDAO's generator writes the entities and DAOs from it at build time. */
class Gen {
    static void entity(Schema schema, String name, String... properties) {
        Entity entity = schema.addEntity(name);
        entity.addIdProperty();
        for (String property : properties) {
            // A spec is a type and a name split on one space: "Int isRead" gives Int and isRead;
            // PropertyType.valueOf throws on a type that is not an enum constant name.
            String[] typeAndName = property.split(" ");
            entity.addProperty(PropertyType.valueOf(typeAndName[0]), typeAndName[1]);
        }
    }

    public static void main(String[] a) throws Exception {
        Schema s = new Schema(1, "com.template.common.data.db");
        s.setDefaultJavaPackageDao("com.template.common.greendao");
        entity(s, "User", "String phoneNumber");
        entity(s, "SearchHistory", "String content", "Int type");
        entity(s, "Message", "Long userId", "Int type", "Int isRead");
        entity(s, "Like", "Long userId", "String type", "String likeId", "Long time");
        entity(s, "Loan", "Long userId", "Int loanType", "String name", "Double amount");
        new DaoGenerator().generateAll(s, a[0]);
    }
}
