package f.a.a.a.a.b;

/**
 * The id manager the registry hands each kit.
 */
public class y {
}
