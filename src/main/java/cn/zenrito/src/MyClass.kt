/*
 * Declares an empty class with no members or behaviour.
 */
package cn.zenrito.src

class MyClass
